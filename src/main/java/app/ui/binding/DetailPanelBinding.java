/*
 * Gives typed access to the views of a detail panel rooted at a ConstraintLayout: two images,
 * three texts, a footer with two icons and three texts, two Groups and a Guideline. bind looks up
 * all thirteen children by id in declaration order and stops at the first one it cannot find. Only
 * a complete set reaches the private constructor, which stores the references unchanged. Callers
 * keep the returned object and use its public final fields, and getRoot returns the same layout
 * that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout Group is a helper that applies visibility changes to the views it
   * references, so toggling it affects several views at once; this class does not fix which views
   * those are.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  /**
   * Bound the same way as detailsGroup and is just as required: a layout without it makes bind
   * throw.
   */
  @NonNull
  public final Group footerGroup;

  @NonNull
  public final ImageView footerIconLeft;

  @NonNull
  public final ImageView footerIconRight;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView footerValue;

  @NonNull
  public final TextView footerNote;

  /**
   * A Guideline only positions other views and draws nothing, yet it is a required child: removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Private, so every instance comes from bind and every field is non-null once the object exists.
   */
  private DetailPanelBinding(@NonNull ConstraintLayout root, @NonNull Group detailsGroup,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull Group footerGroup, @NonNull ImageView footerIconLeft,
      @NonNull ImageView footerIconRight, @NonNull TextView footerLabel,
      @NonNull TextView footerValue, @NonNull TextView footerNote, @NonNull Guideline guideline) {
    this.root = root;
    this.detailsGroup = detailsGroup;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerGroup = footerGroup;
    this.footerIconLeft = footerIconLeft;
    this.footerIconRight = footerIconRight;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
    this.footerNote = footerNote;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The first miss ends the block, so the order of these lookups decides which id the error
      // names when several views are absent.
      id = ResourceIdsPrimary.detailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.primaryImage;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.secondaryImage;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The footer views are checked with the same rule as the details views; none of them is
      // optional, so a layout without the footer fails.
      id = ResourceIdsPrimary.footerGroup;
      Group footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.footerIconLeft;
      ImageView footerIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (footerIconLeft == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.footerIconRight;
      ImageView footerIconRight = ViewBindings.findChildViewById(rootView, id);
      if (footerIconRight == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.footerLabel;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.footerValue;
      TextView footerValue = ViewBindings.findChildViewById(rootView, id);
      if (footerValue == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.footerNote;
      TextView footerNote = ViewBindings.findChildViewById(rootView, id);
      if (footerNote == null) {
        break missingId;
      }

      // Looked up last: if only the guideline is missing, all twelve earlier views are found and
      // then discarded before the throw.
      id = ResourceIdsPrimary.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // This cast is the only type check on rootView, and it runs after all thirteen lookups. A
      // root that is not a ConstraintLayout therefore fails with ClassCastException rather than
      // the missing-view error.
      return new DetailPanelBinding((ConstraintLayout) rootView, detailsGroup, primaryImage,
          secondaryImage, titleText, subtitleText, captionText, footerGroup, footerIconLeft,
          footerIconRight, footerLabel, footerValue, footerNote, guideline);
    }
    // id keeps the value assigned just before the failed lookup. For example, a missing footerNote
    // leaves id as ResourceIdsPrimary.footerNote, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
