/*
 * Gives typed access to the views of a list screen under a collapsing app bar in a
 * CoordinatorLayout root: a RecyclerView, a SwipeRefreshLayout, an empty-state view, a status text
 * and a footer frame. bind looks up nine children by id, fills coordinatorLayout from the root
 * itself and passes all eleven references to the private constructor. The first child it cannot
 * find ends bind with an exception that names that child's id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

import au.com.norvilio.utils.view.EmptyStateView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class EmptyListBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the same object as root: bind casts rootView rather than looking it up.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Filled from ResourceIdsPrimary.listItems, not from an id named list, so the field name and the
   * layout id differ.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout footerFrame;

  /**
   * Private, so bind is the only way to build an instance, and it passes only references it has
   * already found.
   */
  private EmptyListBinding2(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyStateView emptyState,
      @NonNull FrameLayout contentFrame, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView statusText, @NonNull FrameLayout footerFrame) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyState = emptyState;
    this.contentFrame = contentFrame;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.statusText = statusText;
    this.footerFrame = footerFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyListBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Searched as ResourceIdsPrimary.appBar, while CollapsingListBinding searches appBarLayout
      // for its app bar, so the two bindings expect different ids for the same kind of view.
      id = ResourceIdsPrimary.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The cast runs after the first two lookups, so a root of the wrong type fails with
      // ClassCastException only when the app bar and collapsing toolbar were both found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Only its presence is checked, as with every other child; nothing here sets whether it or
      // the list is shown.
      id = ResourceIdsPrimary.emptyState;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // A layout that names its RecyclerView list instead of listItems fails here.
      id = ResourceIdsPrimary.listItems;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      id = ResourceIdsPrimary.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.footerFrame;
      FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      // Both list and emptyState are always handed over together; bind does not choose which one
      // is visible.
      return new EmptyListBinding2((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          coordinatorLayout, emptyState, contentFrame, list, refreshLayout, toolbar, statusText,
          footerFrame);
    }
    // If statusText and footerFrame are both missing, id still holds the statusText constant,
    // because the block exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
