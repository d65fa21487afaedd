/*
 * Binds a coordinator layout screen to its app bar, swipe-refresh container, toolbar and recycler
 * view, and exposes the root again as coordinator. bind checks the app bar, casts the root, then
 * checks swipe refresh, toolbar and list in that order. It throws a NullPointerException that
 * names the first ID not found. Every field refers to a view inside the one tree passed to bind,
 * and rootView and coordinator are the same object.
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

import com.google.android.material.appbar.AppBarLayout;

import app.resources.ResourceIdsPrimary;

public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * This is the same object as the root returned by getRoot, filled by a cast rather than a
     * lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    private ToolbarListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull CoordinatorLayout coordinator, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIdsPrimary.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root itself is obtained by
            // casting. A root that is not a CoordinatorLayout throws ClassCastException here,
            // after the app bar has been found.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = ResourceIdsPrimary.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.toolbar;
            // The toolbar is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar
            // with this ID would fail the assignment.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ToolbarListBinding((CoordinatorLayout) rootView, appBar, coordinator,
                    swipeRefresh, toolbar, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
