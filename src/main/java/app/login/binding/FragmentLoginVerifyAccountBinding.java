/*
 * Holds typed references to the verify-account layout's views once bind has looked each one up
 * under an already inflated root. A missing view stops binding with an exception naming its
 * resource, so a caller gets either every view or none.
 */
package app.login.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.R;
import com.norvilio.login.view.TextInputView;

/**
 * Binds the verify-account layout that is already inflated; callers inflate it.
 */
public final class FragmentLoginVerifyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final TextInputView codeInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way to build one, and only after every view was found.
   */
  private FragmentLoginVerifyAccountBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView emailView, @NonNull TextInputView codeInput, @NonNull Button submitButton,
      @NonNull Button resendButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emailView = emailView;
    this.codeInput = codeInput;
    this.submitButton = submitButton;
    this.resendButton = resendButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException if the root is not a LinearLayout, and NullPointerException when any
   * required view is absent.
   */
  @NonNull
  public static FragmentLoginVerifyAccountBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the first view not found.
    int id;
    // Lookups run in layout order; the first miss breaks out of this block and skips the
    // constructor.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.account_email_view;
      TextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.account_code_input;
      TextInputView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.account_resend_button;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new FragmentLoginVerifyAccountBinding((LinearLayout) rootView, toolbar, emailView,
          codeInput, submitButton, resendButton, progressBar);
    }
    // getResourceName gives the package:type/entry form, so a missing code input is reported
    // ending in id/account_code_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
