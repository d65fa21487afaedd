/*
 * Holds direct references to the views of a card layout whose root is a CardView, so callers read
 * fields instead of searching the hierarchy again. The static bind method looks up ten child views
 * by resource id in a fixed order and stops at the first one that is absent. It then either builds
 * an instance through the private constructor or throws an exception naming the missing id. Every
 * field is final and set once, so a binding reflects the hierarchy as it was at bind time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class CardDetailBinding2 implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the CardView type rather than a
   * plain View.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  private CardDetailBinding2(@NonNull CardView root, @NonNull View divider, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull View separator, @NonNull ImageView thumbnail, @NonNull ImageView badge,
      @NonNull View topDivider, @NonNull View bottomDivider) {
    this.root = root;
    this.divider = divider;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.separator = separator;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Each lookup assigns viewId before searching, so when a break leaves the labeled block the
   * variable still holds the id that failed. For example, if card_divider and card_icon are found
   * but title_text is absent, the exception names title_text and the remaining seven lookups never
   * run.
   */
  @NonNull
  public static CardDetailBinding2 bind(@NonNull View rootView) {
    int viewId = ResourceIdsPrimary.card_divider;
    missingId: {
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id; the result is cast to the local's declared type, so a view of the wrong class
      // throws ClassCastException instead of yielding null.
      View divider = ViewBindings.findChildViewById(rootView, viewId);
      if (divider == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.card_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, viewId);
      if (icon == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
      if (titleText == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.card_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, viewId);
      if (subtitleText == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.card_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, viewId);
      if (valueText == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.card_separator;
      View separator = ViewBindings.findChildViewById(rootView, viewId);
      if (separator == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.card_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, viewId);
      if (thumbnail == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.card_badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, viewId);
      if (badge == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.card_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, viewId);
      if (topDivider == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.card_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, viewId);
      if (bottomDivider == null) {
        break missingId;
      }

      // The CardView cast comes only after all ten children are found, so a root of another class
      // fails with ClassCastException rather than the missing-view message.
      return new CardDetailBinding2((CardView) rootView, divider, icon, titleText, subtitleText,
          valueText, separator, thumbnail, badge, topDivider, bottomDivider);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name and itself throws Resources.NotFoundException for an id it cannot resolve.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
