/*
 * Binds a coordinator screen made of an app bar, a collapsing toolbar, a header image, a toolbar,
 * tabs, a view pager, a view switcher, a title, a container and a footer. bind looks up ten
 * children by ID in a fixed order and throws on the first missing one through missing. Once all
 * resolve, the private constructor stores them together with the root, which fills both rootView
 * and coordinator; getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import au.com.norvilio.utils.view.TopAlignedImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.resources.ResourceIdsPrimary;

/** View binding for a collapsing toolbar layout with tabs and a view pager. */
public final class TabbedPagerBinding implements ViewBinding {

    @NonNull private final CoordinatorLayout rootView;
    /**
     * Same object as rootView; both come from the single cast in bind.
     */
    @NonNull public final CoordinatorLayout coordinator;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull public final FrameLayout container;
    /**
     * Filled from the header_image ID, the same ID CollapsingRecyclerBinding uses for its header
     * image.
     */
    @NonNull public final TopAlignedImageView logo;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager viewPager;
    @NonNull public final ViewSwitcher switcher;
    @NonNull public final TextView titleView;
    @NonNull public final FrameLayout footer;

    /**
     * The parameter order differs from the field declarations: appBar and collapsingToolbar come
     * before coordinator, matching the argument list at the end of bind.
     */
    private TabbedPagerBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinator,
            @NonNull FrameLayout container,
            @NonNull TopAlignedImageView logo,
            @NonNull Toolbar toolbar,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager,
            @NonNull ViewSwitcher switcher,
            @NonNull TextView titleView,
            @NonNull FrameLayout footer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.container = container;
        this.logo = logo;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.switcher = switcher;
        this.titleView = titleView;
        this.footer = footer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabbedPagerBinding bind(@NonNull View view) {
        int id = ResourceIdsPrimary.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
        if (appBar == null) throw missing(view, id);
        id = ResourceIdsPrimary.collapsing_toolbar;
        CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(view, id);
        if (collapsing == null) throw missing(view, id);
        // Cast after the first two lookups. A wrong root type that lacks app_bar or
        // collapsing_toolbar reports the missing view; otherwise this line throws
        // ClassCastException before the remaining eight lookups run.
        CoordinatorLayout coordinator = (CoordinatorLayout) view;
        id = ResourceIdsPrimary.container;
        FrameLayout container = ViewBindings.findChildViewById(view, id);
        if (container == null) throw missing(view, id);
        id = ResourceIdsPrimary.header_image;
        TopAlignedImageView logo = ViewBindings.findChildViewById(view, id);
        if (logo == null) throw missing(view, id);
        id = ResourceIdsPrimary.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) throw missing(view, id);
        id = ResourceIdsPrimary.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
        if (tabLayout == null) throw missing(view, id);
        id = ResourceIdsPrimary.view_pager;
        ViewPager viewPager = ViewBindings.findChildViewById(view, id);
        if (viewPager == null) throw missing(view, id);
        id = ResourceIdsPrimary.switcher;
        ViewSwitcher switcher = ViewBindings.findChildViewById(view, id);
        if (switcher == null) throw missing(view, id);
        // The title text is found by pager_title and stored in the titleView field.
        id = ResourceIdsPrimary.pager_title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) throw missing(view, id);
        id = ResourceIdsPrimary.footer;
        FrameLayout footer = ViewBindings.findChildViewById(view, id);
        if (footer == null) throw missing(view, id);
        // Arguments must follow the constructor's parameter list exactly. Swapping container and
        // footer, which are both FrameLayouts, would still compile, so such a slip shows only at
        // run time.
        return new TabbedPagerBinding(coordinator, appBar, collapsing, coordinator,
                container, logo, toolbar, tabLayout, viewPager, switcher, title, footer);
    }

    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
