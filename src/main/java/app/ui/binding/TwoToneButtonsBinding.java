/*
 * Binds a ConstraintLayout with a title, a TwoToneTextView and two buttons. bind resolves the four
 * children in that order, reassigning viewId before each search so that the single throw after the
 * labeled block can name whichever id came back null. When all four are found, the root is cast
 * and passed with them to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

import au.com.norvilio.core.view.TwoToneTextView;

public final class TwoToneButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  /**
   * The view under two_tone_text must be a TwoToneTextView; any other class there throws
   * ClassCastException in bind instead of the missing-view error.
   */
  @NonNull
  public final TwoToneTextView twoToneText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private TwoToneButtonsBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
      @NonNull TwoToneTextView twoToneText, @NonNull Button primaryButton,
      @NonNull Button secondaryButton) {
    this.root = root;
    this.titleText = titleText;
    this.twoToneText = twoToneText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoToneButtonsBinding bind(@NonNull View rootView) {
    int viewId = ResourceIdsPrimary.two_tone_title_text;
    missingId: {
      TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
      if (titleText == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.two_tone_text;
      TwoToneTextView twoToneText = ViewBindings.findChildViewById(rootView, viewId);
      if (twoToneText == null) {
        break missingId;
      }

      // The primary button is resolved before the secondary one; if both are missing, only
      // primary_button is reported, because the first break ends the search.
      viewId = ResourceIdsPrimary.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, viewId);
      if (primaryButton == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, viewId);
      if (secondaryButton == null) {
        break missingId;
      }

      return new TwoToneButtonsBinding((ConstraintLayout) rootView, titleText, twoToneText,
          primaryButton, secondaryButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
