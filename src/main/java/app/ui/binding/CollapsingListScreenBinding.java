/*
 * Holds typed references to the views of a CoordinatorLayout screen: an app bar, a collapsing
 * toolbar, a header image, a swipe-to-refresh layout, an empty state view, a content container and
 * an endless list. The only way to get an instance is bind, which looks up each required child by
 * id in a fixed order and passes the results to the private constructor, so every public field
 * comes from a lookup that returned a view. The root view also serves as contentCoordinator. A
 * missing child stops binding with an exception that names its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

import au.com.norvilio.utils.view.EmptyStateView;
import au.com.norvilio.utils.view.EndlessRecyclerView;
import au.com.norvilio.utils.view.TopAlignedImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingListScreenBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout contentCoordinator;
    @NonNull
    public final EmptyStateView emptyStateView;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final TopAlignedImageView headerImage;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EndlessRecyclerView recyclerView;

    /**
     * Called only from bind, after every lookup has succeeded. It stores the references without
     * checking them again.
     */
    private CollapsingListScreenBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull AppBarLayout appBar,
        @NonNull CollapsingToolbarLayout collapsingToolbar,
        @NonNull CoordinatorLayout contentCoordinator,
        @NonNull EmptyStateView emptyStateView,
        @NonNull FrameLayout contentContainer,
        @NonNull TopAlignedImageView headerImage,
        @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull Toolbar toolbar,
        @NonNull EndlessRecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.contentCoordinator = contentCoordinator;
        this.emptyStateView = emptyStateView;
        this.contentContainer = contentContainer;
        this.headerImage = headerImage;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollapsingListScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIdsPrimary.m;
            // findChildViewById returns null when no view has this id. A view that has the id but
            // a different type fails the implicit generic cast with ClassCastException before the
            // null check is reached.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.o0;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // The root itself is reused as contentCoordinator. This cast throws ClassCastException
            // if the root is not a CoordinatorLayout. It runs only after the first two lookups
            // succeed, so a missing app bar or collapsing toolbar is reported before a wrong root
            // type.
            CoordinatorLayout contentCoordinator = (CoordinatorLayout) rootView;

            id = ResourceIdsPrimary.g1;
            EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.v1;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.K2;
            TopAlignedImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.h3;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.q3;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.h7;
            EndlessRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is passed twice: once as the binding root and once as contentCoordinator.
            return new CollapsingListScreenBinding(contentCoordinator, appBar, collapsingToolbar,
                    contentCoordinator, emptyStateView, contentContainer, headerImage, refreshLayout,
                    toolbar, recyclerView);
        }
        // Reached only through a break. getResourceName turns the id of the failed lookup into its
        // resource name, so the message names the first missing view instead of showing a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
