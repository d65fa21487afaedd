/*
 * Binds a layout whose root is itself a SwipeRefreshLayout holding a RecyclerView and an
 * EmptyStateView. bind looks up the recycler, takes the refresh layout by casting the root, then
 * looks up the empty-state view. The root therefore appears twice, as getRoot and as the public
 * refresh field. A missing recycler or empty-state view makes bind throw a NullPointerException
 * naming its ID.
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

public final class RecyclerEmptyBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout root;

    @NonNull
    public final EmptyStateView emptyState;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final RecyclerView recycler;

    private RecyclerEmptyBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refresh,
            @NonNull EmptyStateView emptyState) {
        this.root = rootView;
        this.emptyState = emptyState;
        this.refresh = refresh;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerEmptyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
// This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ResourceIdsPrimary.recyclerList;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The refresh layout is the root, so it is taken by cast rather than lookup and cannot
            // be missing. A root of another type throws ClassCastException here. id is left at the
            // recycler ID because this step sets no ID.
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

            id = ResourceIdsPrimary.emptyState;
            EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            return new RecyclerEmptyBinding((SwipeRefreshLayout) rootView, recycler, refresh,
                    emptyState);
        }
        // Only the recycler or empty-state IDs can reach here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
