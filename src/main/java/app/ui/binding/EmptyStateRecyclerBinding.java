/*
 * Binds a layout whose root is a SwipeRefreshLayout containing an EmptyStateView and a
 * RecyclerView. bind finds empty_state, takes the root itself as refreshLayout, then finds
 * recycler_view. It throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

import au.com.norvilio.utils.view.EmptyStateView;

public final class EmptyStateRecyclerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final EmptyStateView emptyState;

  /**
   * Refers to the same object as root; no separate child with a refresh-layout id is looked up.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private EmptyStateRecyclerBinding(@NonNull SwipeRefreshLayout root,
      @NonNull EmptyStateView emptyState, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.emptyState = emptyState;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyStateRecyclerBinding bind(@NonNull View rootView) {
    int viewId = ResourceIdsPrimary.empty_state;
    missingId: {
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, viewId);
      if (emptyState == null) {
        break missingId;
      }

      // Cast after empty_state is found, so a missing empty_state is reported before a wrong root
      // class would raise ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
      viewId = ResourceIdsPrimary.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
      if (recyclerView == null) {
        break missingId;
      }

      return new EmptyStateRecyclerBinding((SwipeRefreshLayout) rootView, emptyState, refreshLayout,
          recyclerView);
    }
    // viewId holds empty_state or recycler_view, whichever lookup broke out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
