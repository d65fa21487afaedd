/*
 * Binds a ConstraintLayout screen with an overlay view, an EmptyStateView, a RecyclerView, a
 * SwipeRefreshLayout and a TeamTabsItem. bind finds all five as descendants of the root by
 * resource ID, in that order, and passes them to the private constructor. The first lookup that
 * returns null ends bind with a NullPointerException naming that ID, so a returned binding never
 * holds a null field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;
import au.com.norvilio.matchcentre.children.lineups.item.TeamTabsItem;
import au.com.norvilio.utils.view.EmptyStateView;

public final class TeamTabsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final EmptyStateView emptyState;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final View overlay;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final TeamTabsItem tabs;

    private TeamTabsBinding(@NonNull ConstraintLayout rootView, @NonNull View overlay,
            @NonNull EmptyStateView emptyState, @NonNull RecyclerView list,
            @NonNull SwipeRefreshLayout refresh, @NonNull TeamTabsItem tabs) {
        this.root = rootView;
        this.overlay = overlay;
        this.emptyState = emptyState;
        this.list = list;
        this.refresh = refresh;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TeamTabsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
// This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ResourceIdsPrimary.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            // The emptyState ID is also looked up by RecyclerEmptyBinding, and refreshLayout by
            // PlayerStatsBinding.
            id = ResourceIdsPrimary.emptyState;
            EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.teamList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.refreshLayout;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.teamTabs;
            TeamTabsItem tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // Every child was found at this point. The root is cast to ConstraintLayout, and a
            // root of another type fails here with ClassCastException.
            return new TeamTabsBinding((ConstraintLayout) rootView, overlay, emptyState, list,
                    refresh, tabs);
        }
        // id still holds whichever of the five IDs failed, since each step assigns it before its
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
