/*
 * Gives typed access to a registration form inside a NestedScrollView: header text, logo image,
 * divider, six TextInputView fields, progress bar, terms checkbox, error text, submit button,
 * toolbar and footer text. bind searches for the fifteen children one by one in declaration order
 * and breaks out at the first one absent, so the exception names that id. It passes the views to
 * the private constructor only when every lookup has succeeded. Each field is final and set once,
 * so a caller that replaces views afterwards must bind again to see them.
 */
package app.login.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilio.login.ActivityLayouts;
import com.norvilio.login.view.TextInputView;

public final class RegistrationFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputView firstNameInput;

  @NonNull
  public final TextInputView lastNameInput;

  @NonNull
  public final TextInputView emailInput;

  @NonNull
  public final TextInputView phoneInput;

  @NonNull
  public final TextInputView addressInput;

  @NonNull
  public final TextInputView postcodeInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatCheckBox termsCheckBox;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView footerText;

  /**
   * Private and taking every view as a parameter, so an instance can only be made by bind after
   * its null checks.
   */
  private RegistrationFormBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView headerText, @NonNull ImageView logo, @NonNull View divider,
      @NonNull TextInputView firstNameInput, @NonNull TextInputView lastNameInput,
      @NonNull TextInputView emailInput, @NonNull TextInputView phoneInput,
      @NonNull TextInputView addressInput, @NonNull TextInputView postcodeInput,
      @NonNull ProgressBar progressBar, @NonNull AppCompatCheckBox termsCheckBox,
      @NonNull TextView errorText, @NonNull Button submitButton, @NonNull Toolbar toolbar,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.logo = logo;
    this.divider = divider;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.postcodeInput = postcodeInput;
    this.progressBar = progressBar;
    this.termsCheckBox = termsCheckBox;
    this.errorText = errorText;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFormBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it identifies the missing view.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ActivityLayouts.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // logo is looked up under header_image.
      id = ActivityLayouts.header_image;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ActivityLayouts.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ActivityLayouts.first_name_input;
      TextInputView firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = ActivityLayouts.last_name_input;
      TextInputView lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      // emailInput is filled from password_input and, further down, postcodeInput from
      // email_input. Each field follows the id set here rather than its own name.
      id = ActivityLayouts.password_input;
      TextInputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ActivityLayouts.phone_input;
      TextInputView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ActivityLayouts.address_input;
      TextInputView addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = ActivityLayouts.email_input;
      TextInputView postcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postcodeInput == null) {
        break missingId;
      }

      id = ActivityLayouts.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // findChildViewById returns its generic type through an unchecked cast, so if the view under
      // terms_check_box is not an AppCompatCheckBox, this assignment throws ClassCastException
      // rather than yielding null.
      id = ActivityLayouts.terms_check_box;
      AppCompatCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = ActivityLayouts.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // submitButton comes from register_button, and toolbar below from registration_toolbar.
      id = ActivityLayouts.register_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ActivityLayouts.registration_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // footerText uses helper_text. A layout lacking it fails here, after all fourteen earlier
      // lookups, with helper_text in the message.
      id = ActivityLayouts.helper_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, so a layout with a different root type throws
      // ClassCastException even when every child is present.
      return new RegistrationFormBinding((NestedScrollView) rootView, headerText, logo, divider,
          firstNameInput, lastNameInput, emailInput, phoneInput, addressInput, postcodeInput,
          progressBar, termsCheckBox, errorText, submitButton, toolbar, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
