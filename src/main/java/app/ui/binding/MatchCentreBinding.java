/*
 * Binds the match centre screen: a CoordinatorLayout root with nine looked-up descendants spanning
 * the app bar, headers, video area and paged content. inflate builds the view tree from the
 * match_centre layout and hands it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves the children in a fixed order and leaves a labelled block at the first
 * miss, so a single throw names that id. The coordinatorLayout field and the private root are the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.resources.ResourceIdsPrimary;
import app.resources.ResourceIdsSecondary;

import au.com.norvilio.matchcentre.master.header.CollapsedMatchCentreHeaderView;
import au.com.norvilio.matchcentre.master.header.ExpandedMatchCentreHeaderView;
import au.com.norvilio.video.livestream.VideoContainer;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class MatchCentreBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Same instance as rootLayout, assigned from the cast root in bind.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final VideoContainer videoContainer;

    @NonNull
    public final CollapsedMatchCentreHeaderView collapsedHeader;

    @NonNull
    public final ExpandedMatchCentreHeaderView expandedHeader;

    @NonNull
    public final ViewPager viewPager;

    private MatchCentreBinding(@NonNull CoordinatorLayout rootLayout,
            @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull Toolbar toolbar,
            @NonNull TabLayout tabLayout,
            @NonNull View dividerView,
            @NonNull VideoContainer videoContainer,
            @NonNull CollapsedMatchCentreHeaderView collapsedHeader,
            @NonNull ExpandedMatchCentreHeaderView expandedHeader,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.dividerView = dividerView;
        this.videoContainer = videoContainer;
        this.collapsedHeader = collapsedHeader;
        this.expandedHeader = expandedHeader;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MatchCentreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater still uses parent to build the root's layout
        // params, but it returns the inflated root itself, which is what bind needs. Passing true
        // instead would return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(ResourceIdsSecondary.match_centre, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; when attachToParent is
            // false, parent may be null.
            parent.addView(root);
        }
        // Binding runs after any attachment, so the root is already inside parent when the lookups
        // happen.
        return bind(root);
    }

    @NonNull
    public static MatchCentreBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = ResourceIdsPrimary.app_bar;
            // Lookups search all descendants of rootView, so views nested at any depth below the
            // root are found.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // The root cast sits after the app bar and collapsing toolbar checks, so a miss in
            // either is reported before a wrong root type surfaces.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = ResourceIdsPrimary.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.tab_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.video_container;
            VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.collapsed_header;
            // Both header ids must resolve, so the layout has to contain the collapsed and the
            // expanded header at the same time.
            CollapsedMatchCentreHeaderView collapsedHeader = ViewBindings.findChildViewById(rootView, id);
            if (collapsedHeader == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.expanded_header;
            ExpandedMatchCentreHeaderView expandedHeader = ViewBindings.findChildViewById(rootView, id);
            if (expandedHeader == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new MatchCentreBinding((CoordinatorLayout) rootView, appBar,
                    collapsingToolbar, coordinatorLayout, toolbar, tabLayout, dividerView,
                    videoContainer, collapsedHeader, expandedHeader, viewPager);
        }
        // id holds the last value assigned before the break. Example: if toolbar and view_pager
        // are both absent, the checks stop at toolbar, so only that name appears in the message.
        // getResourceName itself throws Resources.NotFoundException if the id is unknown to the
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
