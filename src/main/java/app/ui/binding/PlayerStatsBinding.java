/*
 * Binds a ConstraintLayout screen built from a SwipeRefreshLayout, a PlayerStatsHeaderItem, a
 * ConstraintLayout Group, a PlayerStatsTabsItem and a RecyclerView. bind finds each one beneath
 * the root by resource ID in that order and passes them to the private constructor. The first
 * lookup that returns null ends bind with a NullPointerException naming that ID. The refresh
 * layout is looked up as a child here, so the root stays the ConstraintLayout returned by getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;
import au.com.norvilio.matchcentre.children.stats.item.PlayerStatsHeaderItem;
import au.com.norvilio.matchcentre.children.stats.item.PlayerStatsTabsItem;

public final class PlayerStatsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Group group;

    @NonNull
    public final PlayerStatsHeaderItem header;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final PlayerStatsTabsItem tabs;

    private PlayerStatsBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwipeRefreshLayout refresh, @NonNull PlayerStatsHeaderItem header,
            @NonNull Group group, @NonNull PlayerStatsTabsItem tabs,
            @NonNull RecyclerView list) {
        this.root = rootView;
        this.refresh = refresh;
        this.header = header;
        this.group = group;
        this.tabs = tabs;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlayerStatsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
// This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ResourceIdsPrimary.refreshLayout;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.playerStatsHeader;
            // findChildViewById is generic, so the result is typed by the assignment; a view with
            // this ID but of another class fails here with ClassCastException.
            PlayerStatsHeaderItem header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // Group is a ConstraintLayout helper, but it must still be present as a child, or bind
            // fails.
            id = ResourceIdsPrimary.playerStatsGroup;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.playerStatsTabs;
            PlayerStatsTabsItem tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.playerStatsList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new PlayerStatsBinding((ConstraintLayout) rootView, refresh, header, group,
                    tabs, list);
        }
        // The labelled break jumps here with id set to the failed lookup, for example
        // playerStatsTabs when the tabs view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
