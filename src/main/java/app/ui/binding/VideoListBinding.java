/*
 * Binds a CoordinatorLayout list screen with an app bar, collapsing toolbar, list,
 * swipe-to-refresh container and video container. bind finds the five children by id in order and
 * constructs the binding only when all are present. The app bar, collapsing toolbar, list and
 * video container ids are the same ResourceIdsPrimary constants that VideoDetailBinding looks up.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

import au.com.norvilio.video.livestream.VideoContainer;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class VideoListBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final VideoContainer videoContainer;

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Arguments run root, app bar, collapsing toolbar, list, refresh layout, video container,
     * matching the lookup order in bind.
     */
    private VideoListBinding(
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull VideoContainer videoContainer
    ) {
        this.rootView = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VideoListBinding bind(@NonNull View view) {
        // Lookups run app bar, collapsing toolbar, list, swipe refresh, video container, each only
        // after the previous one succeeded.
        int id = ResourceIdsPrimary.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = ResourceIdsPrimary.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(view, id);
            if (collapsingToolbarLayout != null) {
                id = ResourceIdsPrimary.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = ResourceIdsPrimary.swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
                    if (swipeRefreshLayout != null) {
                        id = ResourceIdsPrimary.videoContainer;
                        VideoContainer videoContainer = ViewBindings.findChildViewById(view, id);
                        if (videoContainer != null) {
                            // Unlike VideoDetailBinding, the root is cast only after all five
                            // children were found.
                            return new VideoListBinding(
                                    (CoordinatorLayout) view, appBarLayout, collapsingToolbarLayout,
                                    recyclerView, swipeRefreshLayout, videoContainer
                            );
                        }
                    }
                }
            }
        }
        // id names the first child whose lookup returned null, and its resource name is used in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
