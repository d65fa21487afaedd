/*
 * Binds the player stat layout rooted in a LinearLayout. Each view is resolved in the constructor
 * through a shared find helper that throws on the first missing id. bind only forwards to the
 * constructor, so the lookup order is the order of the field assignments: toolbar, header,
 * swipeRefresh, emptyState, recycler.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import au.com.norvilio.utils.view.EmptyStateView;
import au.com.norvilio.R;

/**
 * The player stat leaderboard screen: toolbar, coloured header, and the refreshable list with its empty state.
 */
public final class PlayerStatBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View header;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final EmptyStateView emptyState;

    @NonNull
    public final RecyclerView recycler;

    private PlayerStatBinding(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of the wrong class fails with
        // ClassCastException even when every child view is absent.
        this.rootView = (LinearLayout) rootView;
        toolbar = find(rootView, R.id.player_stat_toolbar);
        header = find(rootView, R.id.player_stat_header);
        swipeRefresh = find(rootView, R.id.player_stat_refresh);
        emptyState = find(rootView, R.id.player_stat_empty);
        recycler = find(rootView, R.id.player_stat_list);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Every view is required: a missing one fails with its id's name. */
    @NonNull
    public static PlayerStatBinding bind(@NonNull View rootView) {
        return new PlayerStatBinding(rootView);
    }

    /**
     * T is inferred from the field being assigned. The helper checks only for null; a view of the
     * wrong class fails at the caller's assignment with ClassCastException.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
