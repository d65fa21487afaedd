/*
 * Binds a pull-to-refresh list layout whose SwipeRefreshLayout root holds an EmptyStateView and a
 * RecyclerView. bind resolves the two children in order and leaves a labelled block at the first
 * miss, so one throw names that id; it then reuses the root as refreshLayout. refreshLayout and
 * getRoot return the same object, so either gives access to the refresh behaviour.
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

public final class RefreshableListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootLayout;

    @NonNull
    public final EmptyStateView emptyStateView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same instance as rootLayout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private RefreshableListBinding(@NonNull SwipeRefreshLayout rootLayout,
            @NonNull EmptyStateView emptyStateView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.emptyStateView = emptyStateView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RefreshableListBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = ResourceIdsPrimary.empty_state_view;
            EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast comes after both lookups, so missing children are reported before a wrong
            // root type throws ClassCastException here.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            return new RefreshableListBinding((SwipeRefreshLayout) rootView, emptyStateView,
                    recyclerView, refreshLayout);
        }
        // Example: with the empty state view present and recycler_view absent, id is recycler_view
        // here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
