/*
 * Holds the views of a form with three TextInputView fields, a progress bar, error, helper and
 * footer texts and a submit button, all under a NestedScrollView root. bind finds the eight
 * children in a fixed order, stops at the first one missing and throws, naming its resource. Only
 * when all eight are found does it build the binding through the private constructor. No inflate
 * method is offered here, so the caller inflates the layout and passes its root to bind.
 */
package app.login.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilio.login.ActivityLayouts;
import com.norvilio.login.view.TextInputView;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputView nameInput;

  @NonNull
  public final TextInputView emailInput;

  @NonNull
  public final TextInputView phoneInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView footerText;

  private InputFormBinding(@NonNull NestedScrollView rootView, @NonNull TextInputView nameInput,
      @NonNull TextInputView emailInput, @NonNull TextInputView phoneInput,
      @NonNull ProgressBar progressBar, @NonNull TextView errorText,
      @NonNull Button submitButton, @NonNull TextView helperText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.progressBar = progressBar;
    this.errorText = errorText;
    this.submitButton = submitButton;
    this.helperText = helperText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failure path after a break can still read which id was being
    // searched.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // nameInput is looked up under first_name_input; below, phoneInput is looked up under
      // mobile_input and footerText under note_text.
      id = ActivityLayouts.first_name_input;
      TextInputView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ActivityLayouts.email_input;
      TextInputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ActivityLayouts.mobile_input;
      TextInputView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // If, for example, the three inputs exist but progress_bar does not, the block breaks here
      // with id still set to progress_bar, and no later views are searched.
      id = ActivityLayouts.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ActivityLayouts.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ActivityLayouts.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ActivityLayouts.helper_text;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ActivityLayouts.note_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // bound root is not a NestedScrollView.
      return new InputFormBinding((NestedScrollView) rootView, nameInput, emailInput, phoneInput,
          progressBar, errorText, submitButton, helperText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
