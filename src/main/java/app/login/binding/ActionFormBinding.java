/*
 * Holds typed references to the views of a form whose root is a NestedScrollView, so callers reach
 * its buttons, two TextInputView fields, progress bar, texts, dividers and toolbar without looking
 * them up. The static bind method searches an already inflated root for twelve required children
 * in a fixed order and throws on the first one absent. Otherwise it casts the root and passes all
 * the views to the private constructor. Every field is final and set once, so the binding reflects
 * the view tree as it was when bind ran.
 */
package app.login.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilio.login.ActivityLayouts;
import com.norvilio.login.view.TextInputView;

public final class ActionFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputView passwordInput;

  @NonNull
  public final TextInputView emailInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ActionFormBinding(@NonNull NestedScrollView rootView, @NonNull Button cancelButton,
      @NonNull TextView titleText, @NonNull Button confirmButton,
      @NonNull TextInputView passwordInput, @NonNull TextInputView emailInput,
      @NonNull ProgressBar progressBar, @NonNull TextView messageText,
      @NonNull TextView detailText, @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull Button actionButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.passwordInput = passwordInput;
    this.emailInput = emailInput;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.detailText = detailText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the inflated root of this form. Any missing child makes the call throw
   * instead of returning a partial binding.
   */
  @NonNull
  public static ActionFormBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // Each field is filled from the id set here rather than one spelled like its name:
      // cancelButton comes from primary_button, titleText from message_text and confirmButton from
      // secondary_button.
      id = ActivityLayouts.primary_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ActivityLayouts.message_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActivityLayouts.secondary_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ActivityLayouts.password_input;
      TextInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ActivityLayouts.email_input;
      TextInputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ActivityLayouts.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // messageText is read from detail_text and detailText from summary_text, so changing those
      // ids in the layout changes which field they fill.
      id = ActivityLayouts.detail_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ActivityLayouts.summary_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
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

      id = ActivityLayouts.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ActivityLayouts.form_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; any other root type throws
      // ClassCastException even after all twelve lookups pass.
      return new ActionFormBinding((NestedScrollView) rootView, cancelButton, titleText,
          confirmButton, passwordInput, emailInput, progressBar, messageText, detailText,
          topDivider, bottomDivider, actionButton, toolbar);
    }
    // Reached only through a break. For example, if the first two views exist and the third does
    // not, id is still secondary_button and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
