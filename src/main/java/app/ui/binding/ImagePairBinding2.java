/*
 * Gives typed access to a ConstraintLayout holding two images, a label and a divider. bind looks
 * up the four children by id, uses the root itself for content, and throws naming the first child
 * it cannot find.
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

public final class ImagePairBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView label;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Same object as root; bind takes it from the cast of rootView, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  private ImagePairBinding2(@NonNull ConstraintLayout root, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull TextView label, @NonNull View divider,
      @NonNull ConstraintLayout content) {
    this.root = root;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.label = label;
    this.divider = divider;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImagePairBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ResourceIdsPrimary.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The label and divider are searched as pairLabel and pairDivider, so renaming the fields
      // leaves the ids unchanged.
      id = ResourceIdsPrimary.pairLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.pairDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root of another type fails here with
      // ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      return new ImagePairBinding2((ConstraintLayout) rootView, leftImage, rightImage, label,
          divider, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
