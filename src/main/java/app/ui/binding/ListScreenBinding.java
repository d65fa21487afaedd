/*
 * Holds typed references to a CoordinatorLayout screen with an app bar, an endless list, a
 * collapsing toolbar, a header image, swipe-to-refresh, an empty state view and a content
 * container. It has the same set of fields as CollapsingListScreenBinding. The differences are
 * that its list is found under a different id constant and is checked right after the app bar.
 * bind is the only way to create it, and it throws with the resource name of the first child it
 * cannot find.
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

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final EndlessRecyclerView recyclerView;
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

    /**
     * Only bind calls this, and only after all lookups have succeeded. Because the argument order
     * in bind must match this parameter list exactly, reordering parameters requires changing the
     * call as well.
     */
    private ListScreenBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull AppBarLayout appBar,
        @NonNull EndlessRecyclerView recyclerView,
        @NonNull CollapsingToolbarLayout collapsingToolbar,
        @NonNull CoordinatorLayout contentCoordinator,
        @NonNull EmptyStateView emptyStateView,
        @NonNull FrameLayout contentContainer,
        @NonNull TopAlignedImageView headerImage,
        @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.collapsingToolbar = collapsingToolbar;
        this.contentCoordinator = contentCoordinator;
        this.emptyStateView = emptyStateView;
        this.contentContainer = contentContainer;
        this.headerImage = headerImage;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIdsPrimary.m;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.w;
            // Checked second, so a layout missing both this list and the collapsing toolbar
            // reports the list.
            EndlessRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.o0;
            // A view with this id that is not a CollapsingToolbarLayout fails the generic cast
            // with ClassCastException rather than returning null.
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // The root is cast and reused as contentCoordinator. If the root is not a
            // CoordinatorLayout this throws ClassCastException, but only after the first three
            // lookups have passed.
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

            // The cast root is passed both as the binding root and as contentCoordinator, so
            // getRoot and contentCoordinator refer to one view.
            return new ListScreenBinding(contentCoordinator,
                    appBar, recyclerView, collapsingToolbar, contentCoordinator, emptyStateView,
                    contentContainer, headerImage, refreshLayout, toolbar);
        }
        // Runs only after a break. getResourceName maps the stored id to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
