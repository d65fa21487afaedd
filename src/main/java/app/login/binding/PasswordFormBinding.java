/*
 * Binds a password step whose NestedScrollView root holds a button, one TextInputView, a progress
 * bar and two texts. bind looks up the five children in order and throws on the first one absent.
 * Otherwise it builds an instance whose final fields keep those views.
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

public final class PasswordFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextInputView passwordInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  private PasswordFormBinding(@NonNull NestedScrollView rootView, @NonNull Button actionButton,
      @NonNull TextInputView passwordInput, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.passwordInput = passwordInput;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordFormBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // actionButton is found under next_button, and footerText further down under helper_text.
      id = ActivityLayouts.next_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ActivityLayouts.password_input;
      TextInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ActivityLayouts.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ActivityLayouts.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the last check. Reaching it means the four earlier views exist, so a failure here
      // reports helper_text as the missing view.
      id = ActivityLayouts.helper_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only at this point, so a root of another type fails
      // with ClassCastException even when all five children exist.
      return new PasswordFormBinding((NestedScrollView) rootView, actionButton, passwordInput,
          progressBar, titleText, footerText);
    }
    // getResourceName turns the int id left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
