/*
 * Binds the video detail screen, a CoordinatorLayout holding an app bar with a collapsing toolbar,
 * text and image views, progress and empty-state views, a list, a video container and a web view.
 * bind resolves fifteen children by id in a fixed order and builds the binding only when all of
 * them exist. The root CoordinatorLayout is stored twice, as the private root and as the public
 * coordinatorLayout field. Any missing child raises a NullPointerException that names its resource
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

import au.com.norvilio.utils.view.webview.VideoEnabledWebView;
import au.com.norvilio.video.livestream.VideoContainer;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class VideoDetailBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * This holds the same object as rootView, because bind passes the cast root for both
     * parameters. It is not a separately looked-up child.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final View divider;

    /**
     * Typed only as View, so any widget in the layout with this id satisfies the lookup.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView heading;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final VideoContainer videoContainer;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView label;

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final VideoEnabledWebView webView;

    /**
     * Positional order: root, app bar, title, empty view, progress, subtitle, icon, label,
     * divider, frame, collapsing toolbar, coordinator, list, toolbar, heading, video container,
     * web view. The constructor call in bind must follow it exactly. Several parameters share a
     * type, so a misordering still compiles.
     */
    private VideoDetailBinding(
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull TextView textView,
            @NonNull View view,
            @NonNull ProgressBar progressBar,
            @NonNull TextView textView2,
            @NonNull ImageView imageView,
            @NonNull TextView textView3,
            @NonNull View view2,
            @NonNull FrameLayout frameLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull CoordinatorLayout coordinatorLayout2,
            @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar,
            @NonNull TextView textView4,
            @NonNull VideoContainer videoContainer,
            @NonNull VideoEnabledWebView videoEnabledWebView
    ) {
        this.rootView = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.title = textView;
        this.emptyView = view;
        this.progress = progressBar;
        this.subtitle = textView2;
        this.icon = imageView;
        this.label = textView3;
        this.divider = view2;
        this.frame = frameLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout2;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.heading = textView4;
        this.videoContainer = videoContainer;
        this.webView = videoEnabledWebView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested inside the previous success, so the first missing id stops the search.
     * That id remains in id for the exception.
     */
    @NonNull
    public static VideoDetailBinding bind(@NonNull View view) {
        int id = ResourceIdsPrimary.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = ResourceIdsPrimary.detailTitle;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ResourceIdsPrimary.detailEmptyView;
                View emptyView = ViewBindings.findChildViewById(view, id);
                if (emptyView != null) {
                    id = ResourceIdsPrimary.detailProgress;
                    ProgressBar progress = ViewBindings.findChildViewById(view, id);
                    if (progress != null) {
                        id = ResourceIdsPrimary.detailSubtitle;
                        TextView subtitle = ViewBindings.findChildViewById(view, id);
                        if (subtitle != null) {
                            id = ResourceIdsPrimary.detailIcon;
                            ImageView icon = ViewBindings.findChildViewById(view, id);
                            if (icon != null) {
                                id = ResourceIdsPrimary.detailLabel;
                                TextView label = ViewBindings.findChildViewById(view, id);
                                if (label != null) {
                                    id = ResourceIdsPrimary.detailDivider;
                                    View divider = ViewBindings.findChildViewById(view, id);
                                    if (divider != null) {
                                        id = ResourceIdsPrimary.detailFrame;
                                        FrameLayout frame = ViewBindings.findChildViewById(view, id);
                                        if (frame != null) {
                                            id = ResourceIdsPrimary.collapsingToolbar;
                                            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(view, id);
                                            if (collapsingToolbarLayout != null) {
                                                // The root is cast after the first ten children are
                                                // found and before the last five are searched. A
                                                // wrong root type with those ten present fails here
                                                // with ClassCastException, even if later children
                                                // are also missing.
                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                                id = ResourceIdsPrimary.recyclerView;
                                                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                                if (recyclerView != null) {
                                                    id = ResourceIdsPrimary.toolbar;
                                                    Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                                                    if (toolbar != null) {
                                                        id = ResourceIdsPrimary.detailHeading;
                                                        TextView heading = ViewBindings.findChildViewById(view, id);
                                                        if (heading != null) {
                                                            id = ResourceIdsPrimary.videoContainer;
                                                            // Found under videoContainer's id and stored in the
                                                            // videoContainer field. The local name differs from
                                                            // the field.
                                                            VideoContainer videoFrame = ViewBindings.findChildViewById(view, id);
                                                            if (videoFrame != null) {
                                                                id = ResourceIdsPrimary.webView;
                                                                VideoEnabledWebView webView = ViewBindings.findChildViewById(view, id);
                                                                if (webView != null) {
                                                                    // coordinatorLayout appears twice on purpose,
                                                                    // filling both rootView and the public
                                                                    // coordinatorLayout field with the same reference.
                                                                    return new VideoDetailBinding(
                                                                            coordinatorLayout, appBarLayout,
                                                                            textView, emptyView, progress,
                                                                            subtitle, icon, label, divider,
                                                                            frame, collapsingToolbarLayout, coordinatorLayout,
                                                                            recyclerView, toolbar, heading,
                                                                            videoFrame, webView
                                                                    );
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if webView is absent, all
        // fourteen earlier lookups succeeded and the message names the webView resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
