/*
 * Binds a layout whose root is a SwipeRefreshLayout wrapping an EmptyStateView and a RecyclerView.
 * bind looks up the empty-state view first, then the list, and builds the binding only if both are
 * found; otherwise it throws naming whichever ID failed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.utils.view.EmptyStateView;

import app.resources.ResourceIdsPrimary;

public final class EmptyListBinding implements ViewBinding {

    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * The same object as the root; bind assigns it by casting the root rather than by a lookup.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final EmptyStateView emptyState;

    @NonNull
    public final RecyclerView recyclerView;

    private EmptyListBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull EmptyStateView emptyState,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyListBinding bind(@NonNull View rootView) {

        int id;
        RecyclerView recyclerView = null;
        id = ResourceIdsPrimary.emptyState;
        EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
        if (emptyState != null) {
            id = ResourceIdsPrimary.recyclerView;
            recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // Both this cast and the one in the constructor call throw ClassCastException if
                // the root is not a SwipeRefreshLayout.
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
                return new EmptyListBinding((SwipeRefreshLayout) rootView, refreshLayout, emptyState, recyclerView);
            }
        }

        // If emptyState is missing, recyclerView is never searched and the message names the
        // empty-state ID.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
