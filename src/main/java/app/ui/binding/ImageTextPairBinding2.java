/*
 * Binds a ConstraintLayout with two images and two text views, resolved by the pair_ ids in order:
 * both images first, then both texts. The first lookup that returns null ends the search, and the
 * method throws a NullPointerException naming that id. Otherwise the root is cast and the four
 * views go to the private constructor.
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

public final class ImageTextPairBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ImageTextPairBinding2(@NonNull ConstraintLayout root, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextPairBinding2 bind(@NonNull View rootView) {
    // viewId holds the id currently being searched at every step of the block, which is what lets
    // the single throw below report the right one.
    int viewId = ResourceIdsPrimary.pair_first_image;
    missingId: {
      ImageView firstImage = ViewBindings.findChildViewById(rootView, viewId);
      if (firstImage == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.pair_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, viewId);
      if (secondImage == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.pair_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, viewId);
      if (firstText == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.pair_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, viewId);
      if (secondText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children exist, so a wrong root class
      // surfaces as ClassCastException rather than as the missing-view message.
      return new ImageTextPairBinding2((ConstraintLayout) rootView, firstImage, secondImage,
          firstText, secondText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
