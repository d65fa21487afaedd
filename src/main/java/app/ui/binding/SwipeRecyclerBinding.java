/*
 * Binds a layout whose root is a SwipeRefreshLayout wrapping a RecyclerView. The root doubles as
 * refreshLayout, and only recycler_view is looked up, with a NullPointerException naming it if it
 * is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class SwipeRecyclerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private SwipeRecyclerBinding(@NonNull SwipeRefreshLayout root,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwipeRecyclerBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root of the wrong class throws ClassCastException
    // whether or not recycler_view exists.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
    int viewId = ResourceIdsPrimary.recycler_view;
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
      if (recyclerView == null) {
        break missingId;
      }

      return new SwipeRecyclerBinding((SwipeRefreshLayout) rootView, refreshLayout, recyclerView);
    }
    // viewId can only be recycler_view here, since the block makes just one lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
