/*
 * Binds a swipe-to-refresh root to an empty-state view and a recycler view, and exposes the root a
 * second time as refreshLayout. bind looks up the empty state first, casts the root, then looks up
 * the list, so a missing empty state is reported before the root's type is checked.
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

public final class ListRefreshBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final EmptyStateView emptyState;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private ListRefreshBinding(@NonNull SwipeRefreshLayout rootView, @NonNull EmptyStateView emptyState,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRefreshBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIdsPrimary.emptyState;
            EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            // The root is not searched for by ID because findChildViewById only looks below the
            // root. refreshLayout and rootView are therefore the same object, and a root of
            // another class throws ClassCastException here.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = ResourceIdsPrimary.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ListRefreshBinding((SwipeRefreshLayout) rootView, emptyState, refreshLayout,
                    recyclerView);
        }
        // The error is built from whichever ID was assigned last, emptyState or recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
