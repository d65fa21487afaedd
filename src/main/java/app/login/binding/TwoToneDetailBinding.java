/*
 * Binds a detail screen under a NestedScrollView root that mixes three buttons, a logo and an
 * icon, two TwoToneTextView headings, five plain texts and two dividers. bind walks fourteen ids
 * in declaration order, stops at the first child that cannot be found and throws with that
 * resource's name. Otherwise it builds the binding in one constructor call. The two
 * TwoToneTextView fields come from another package, so the views under title_two_tone_text and
 * subtitle_two_tone_text must be of that type.
 */
package app.login.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.core.view.TwoToneTextView;

import com.norvilio.login.ActivityLayouts;

public final class TwoToneDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final TwoToneTextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TwoToneTextView subtitleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  /**
   * All fifteen arguments arrive already checked by bind; the constructor only stores them.
   */
  private TwoToneDetailBinding(@NonNull NestedScrollView rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull ImageView logo, @NonNull Button tertiaryButton,
      @NonNull TwoToneTextView titleText, @NonNull ImageView icon,
      @NonNull TwoToneTextView subtitleText, @NonNull TextView infoText,
      @NonNull TextView detailText, @NonNull TextView summaryText, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull TextView statusText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.logo = logo;
    this.tertiaryButton = tertiaryButton;
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoToneDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when the block is left early, it names the view that was
    // not found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // The order of these lookups only decides which id is reported when several views are
      // missing, since the first one absent stops the search.
      id = ActivityLayouts.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ActivityLayouts.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ActivityLayouts.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ActivityLayouts.tertiary_button;
      Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = ActivityLayouts.title_two_tone_text;
      TwoToneTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActivityLayouts.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ActivityLayouts.subtitle_two_tone_text;
      TwoToneTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ActivityLayouts.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The same detail_text, summary_text, top_divider and bottom_divider ids are used by
      // ActionFormBinding, which maps detail_text and summary_text to differently named fields.
      id = ActivityLayouts.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ActivityLayouts.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ActivityLayouts.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ActivityLayouts.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ActivityLayouts.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Last of fourteen checks. If only footer_text is absent, thirteen views are found and
      // discarded before the exception names footer_text.
      id = ActivityLayouts.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new TwoToneDetailBinding((NestedScrollView) rootView, primaryButton, secondaryButton,
          logo, tertiaryButton, titleText, icon, subtitleText, infoText, detailText, summaryText,
          topDivider, bottomDivider, statusText, footerText);
    }
    // getResourceName turns the id left over from the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
