/*
 * Gives typed access to a CoordinatorLayout screen with an app bar, a collapsing toolbar, a
 * toolbar, a RecyclerView and a SwipeRefreshLayout. bind looks up the five children by id, fills
 * coordinatorLayout from the root itself and passes everything to the private constructor. The
 * first child it cannot find ends bind with an exception that names that child's id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ToolbarRefreshListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Same object as root; bind takes it from a cast of rootView, not from a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from ResourceIdsPrimary.listToolbar rather than an id named list.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Filled from ResourceIdsPrimary.refreshLayoutToolbar, so the field name and the id differ.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind with every reference already found.
   */
  private ToolbarRefreshListBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Toolbar toolbar,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarRefreshListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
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

      // The cast sits between lookups: a root of the wrong type fails with ClassCastException
      // after the app bar and collapsing toolbar are found, but before the toolbar is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ResourceIdsPrimary.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This binding searches listToolbar and refreshLayoutToolbar, while CollapsingListBinding
      // searches list and refreshLayout, so these fields do not share names with their ids.
      id = ResourceIdsPrimary.listToolbar;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.refreshLayoutToolbar;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ToolbarRefreshListBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          coordinatorLayout, toolbar, list, refreshLayout);
    }
    // If the toolbar is found but listToolbar and refreshLayoutToolbar are both missing, id holds
    // the listToolbar constant and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
