/*
 * Holds typed references to the three children of a layout whose root is a FrameLayout: a
 * SwipeRefreshLayout, a RecyclerView and an EmptyStateView. The static bind method looks each
 * child up by id in a fixed order. It then either returns a filled binding or throws, naming the
 * first view it could not find. The private constructor only stores what bind found, so bind is
 * the only way to get an instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;
import au.com.norvilio.utils.view.EmptyStateView;

/**
 * Binding for the season's player stats tab: a refreshable list with an empty state beside it in a
 * FrameLayout root.
 */
public final class MatchDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final EmptyStateView emptyState;

    /**
     * Private, so every instance comes from bind with all three views already checked as non-null.
     */
    private MatchDetailBinding(@NonNull FrameLayout root, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView recycler, @NonNull EmptyStateView emptyState) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.recycler = recycler;
        this.emptyState = emptyState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static MatchDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block while id still holds the id just tried, so
        // the code after the block names that view. When all three are found, the return leaves
        // the method before the throw.
        missingId: {
            id = ResourceIdsPrimary.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.emptyState;
            EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            return new MatchDetailBinding((FrameLayout) rootView, swipeRefresh, recycler, emptyState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
