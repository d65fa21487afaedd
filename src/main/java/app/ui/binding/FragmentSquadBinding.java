/*
 * Binds the squad screen's ten child views: the collapsing toolbar, the toolbar, the squad
 * container and its two tab labels, the season name and its container, the swipe-refresh layout,
 * the empty state and the list. bind looks each one up under the root in a fixed order and stops
 * at the first missing one, reporting its resource name. Only when all ten are present does it
 * build the binding, which keeps them in final fields with the root as a CoordinatorLayout. The
 * ids come from ResourceIdsPrimary rather than from R.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.resources.ResourceIdsPrimary;

import au.com.norvilio.utils.view.EmptyStateView;

/**
 * Binding for the squad screen: a collapsing toolbar, the squad tabs, the season name and a
 * refreshable list with its empty state.
 */
public final class FragmentSquadBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout, so getRoot gives callers that layout type without a cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull public final Toolbar toolbar;
    @NonNull public final View squadContainer;
    @NonNull public final TextView firstTab;
    @NonNull public final TextView secondTab;
    @NonNull public final View seasonNameContainer;
    @NonNull public final TextView seasonName;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final EmptyStateView emptyStateView;
    @NonNull public final RecyclerView squadsRecyclerview;

    /**
     * Private, so instances come only from bind, which ensures every argument was found and is
     * non-null.
     */
    private FragmentSquadBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar,
            @NonNull View squadContainer, @NonNull TextView firstTab, @NonNull TextView secondTab,
            @NonNull View seasonNameContainer, @NonNull TextView seasonName,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull EmptyStateView emptyStateView,
            @NonNull RecyclerView squadsRecyclerview) {
        this.rootView = rootView;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.squadContainer = squadContainer;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.seasonNameContainer = seasonNameContainer;
        this.seasonName = seasonName;
        this.swipeRefresh = swipeRefresh;
        this.emptyStateView = emptyStateView;
        this.squadsRecyclerview = squadsRecyclerview;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSquadBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a break it names the view that was
        // missing.
        int id;
        // Each step breaks out of this labelled block on a null lookup, which skips the return and
        // falls through to the throw below. For example, if the season name is absent, id still
        // holds the season_name id when the block ends.
        missingId: {
            id = ResourceIdsPrimary.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.squad_container;
            View squadContainer = ViewBindings.findChildViewById(rootView, id);
            if (squadContainer == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.squad_first_tab;
            TextView firstTab = ViewBindings.findChildViewById(rootView, id);
            if (firstTab == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.squad_second_tab;
            TextView secondTab = ViewBindings.findChildViewById(rootView, id);
            if (secondTab == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.season_name_container;
            View seasonNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (seasonNameContainer == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.season_name;
            TextView seasonName = ViewBindings.findChildViewById(rootView, id);
            if (seasonName == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.squad_swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.empty_state_view;
            EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return means all ten fields are non-null,
            // as their @NonNull markers state.
            id = ResourceIdsPrimary.squads_recyclerview;
            RecyclerView squadsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (squadsRecyclerview == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout happens only here, so a root of another type throws
            // ClassCastException only after all ten lookups succeed.
            return new FragmentSquadBinding((CoordinatorLayout) rootView, collapsingToolbar,
                    toolbar, squadContainer, firstTab, secondTab, seasonNameContainer, seasonName,
                    swipeRefresh, emptyStateView, squadsRecyclerview);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
