/*
 * Gives typed access to the views of an inflated layout with a collapsing header over a
 * refreshable list: an app bar, header text and image, a RecyclerView, a SwipeRefreshLayout and a
 * toolbar. The static bind method looks each child up by id in a fixed order and passes the full
 * set to the private constructor, which only stores them. bind is the only way to get an instance.
 * The root must already be a CoordinatorLayout, and the root and coordinatorLayout fields end up
 * holding the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

import au.com.norvilio.core.view.TwoToneTextView;
import au.com.norvilio.utils.view.TopAlignedImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not looked up by id: bind fills it with rootView cast to CoordinatorLayout, so it is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TwoToneTextView headerText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TopAlignedImageView headerImage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller; the constructor does no checks and relies on bind having
   * found every argument.
   */
  private CollapsingListBinding(@NonNull CoordinatorLayout root,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout contentFrame,
      @NonNull AppBarLayout appBar, @NonNull TwoToneTextView headerText,
      @NonNull RecyclerView list, @NonNull TopAlignedImageView headerImage,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
    this.root = root;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.contentFrame = contentFrame;
    this.appBar = appBar;
    this.headerText = headerText;
    this.list = list;
    this.headerImage = headerImage;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollapsingListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ResourceIdsPrimary.collapsingToolbar;
      // ViewBindings.findChildViewById searches below rootView and skips rootView itself, so an id
      // carried only by the root is not matched here.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root of another type fails here with
      // ClassCastException after collapsingToolbar was found but before any later child is
      // checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ResourceIdsPrimary.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The id constant is appBarLayout while the field is appBar; renaming the field does not
      // change which id is searched.
      id = ResourceIdsPrimary.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.headerText;
      TwoToneTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.headerImage;
      TopAlignedImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast here cannot fail because the same
      // cast already passed above.
      return new CollapsingListBinding((CoordinatorLayout) rootView, collapsingToolbar,
          coordinatorLayout, contentFrame, appBar, headerText, list, headerImage, refreshLayout,
          toolbar);
    }
    // Only the first missing view in lookup order is reported. For example, if headerText and list
    // are both absent, id still holds the headerText constant when the block exits, so the message
    // names headerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
