/*
 * Gives typed access to a ConstraintLayout holding a Guideline, one ImageView and four TextViews.
 * It uses the same ids, types and order as GuidelineDetailBinding2, so a hierarchy that binds with
 * one also binds with the other. bind fails fast on the first missing child with a
 * NullPointerException carrying that child's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class GuidelineTextBinding implements ViewBinding {
  /**
   * Reached by callers only through getRoot, which returns the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  private GuidelineTextBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideline,
      @NonNull ImageView image, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.root = root;
    this.guideline = guideline;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuidelineTextBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup skip the return with a single break. Because
    // viewId is updated before every search, it still identifies the failing id when control
    // reaches the throw.
    int viewId = ResourceIdsPrimary.guideline;
    missingId: {
      Guideline guideline = ViewBindings.findChildViewById(rootView, viewId);
      if (guideline == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.detail_image;
      ImageView image = ViewBindings.findChildViewById(rootView, viewId);
      if (image == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.title_text;
      // Looked up by title_text, an id shared with other layouts; the search covers only the views
      // beneath rootView, so another screen's title view is never matched.
      TextView firstText = ViewBindings.findChildViewById(rootView, viewId);
      if (firstText == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.detail_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, viewId);
      if (secondText == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.detail_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, viewId);
      if (thirdText == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.detail_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, viewId);
      if (fourthText == null) {
        break missingId;
      }

      return new GuidelineTextBinding((ConstraintLayout) rootView, guideline, image, firstText,
          secondText, thirdText, fourthText);
    }
    // getResourceName converts the int id into a readable name for the message and itself throws
    // Resources.NotFoundException if the id is unknown.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
