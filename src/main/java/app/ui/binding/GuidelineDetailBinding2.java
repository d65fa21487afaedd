/*
 * Binds a ConstraintLayout row with a Guideline, an image and four text views. bind resolves six
 * ids in field order and stops at the first one it cannot find, throwing with that id's resource
 * name. Otherwise it casts the root to ConstraintLayout and hands everything to the private
 * constructor.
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

public final class GuidelineDetailBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A Guideline is a ConstraintLayout helper view placed by id like any other child, so the same
   * lookup finds it and it counts as required.
   */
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

  private GuidelineDetailBinding2(@NonNull ConstraintLayout root, @NonNull Guideline guideline,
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

  /**
   * viewId walks guideline, detail_image, title_text, detail_second_text, detail_third_text and
   * detail_fourth_text. If detail_third_text is absent, the exception names it and
   * detail_fourth_text is never looked up.
   */
  @NonNull
  public static GuidelineDetailBinding2 bind(@NonNull View rootView) {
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

      // firstText is bound through title_text rather than a detail_ id, so the layout must give
      // its first text view that shared id.
      viewId = ResourceIdsPrimary.title_text;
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

      // The root cast comes last, so a root of another class fails with ClassCastException only
      // after all six children are found.
      return new GuidelineDetailBinding2((ConstraintLayout) rootView, guideline, image, firstText,
          secondText, thirdText, fourthText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
