/*
 * Binds a ConstraintLayout containing an image and three text views. bind finds dual_image and
 * dual_first_text, takes the root itself as container, then finds the remaining two text views. It
 * throws a NullPointerException that names the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class ImageDualTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView firstText;

  /**
   * Same object as root; the field and getRoot return one instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private ImageDualTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull TextView firstText, @NonNull ConstraintLayout container,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.root = root;
    this.image = image;
    this.firstText = firstText;
    this.container = container;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With dual_image and dual_first_text present but dual_second_text absent, the break leaves
   * viewId at dual_second_text, the message names it, and dual_third_text is never searched.
   */
  @NonNull
  public static ImageDualTextBinding bind(@NonNull View rootView) {
    int viewId = ResourceIdsPrimary.dual_image;
    missingId: {
      ImageView image = ViewBindings.findChildViewById(rootView, viewId);
      if (image == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.dual_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, viewId);
      if (firstText == null) {
        break missingId;
      }

      // Cast between lookups: a root of another class throws ClassCastException here only if the
      // first two children were found.
      ConstraintLayout container = (ConstraintLayout) rootView;
      viewId = ResourceIdsPrimary.dual_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, viewId);
      if (secondText == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.dual_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, viewId);
      if (thirdText == null) {
        break missingId;
      }

      return new ImageDualTextBinding((ConstraintLayout) rootView, image, firstText, container,
          secondText, thirdText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
