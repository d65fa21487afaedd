/*
 * Binds a web page screen whose root is a CoordinatorLayout containing an app bar, a collapsing
 * toolbar, a progress bar, a toolbar with its own title TextView, and a WebView. bind searches for
 * six children in a fixed order and builds the binding only when all are found; otherwise it
 * throws with the first ID that failed. The root is exposed twice, through getRoot and through the
 * coordinatorLayout field.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class WebPageBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Looked up through ResourceIdsPrimary.webAppBar, not the appBar ID that DetailHeaderBinding
     * uses.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Found by ResourceIdsPrimary.toolbarTitle as a TextView, separate from the Toolbar object.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final WebView webView;

    private WebPageBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull ProgressBar progressBar,
            @NonNull Toolbar toolbar,
            @NonNull TextView titleView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {

        // Search order is collapsingToolbar, progressBar, toolbar, toolbarTitle, webAppBar,
        // webView, so the app bar is checked fifth even though it is the second field.
        int id;
        AppBarLayout appBar = null;
        id = ResourceIdsPrimary.collapsingToolbar;
        CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
        if (collapsingToolbar != null) {
            id = ResourceIdsPrimary.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // Cast after the first two searches succeed, so a root of another type throws
                // ClassCastException only once those views are found.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                id = ResourceIdsPrimary.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = ResourceIdsPrimary.toolbarTitle;
                    TextView titleView = ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = ResourceIdsPrimary.webAppBar;
                        appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                        if (appBar != null) {
                            id = ResourceIdsPrimary.webView;
                            WebView webView = ViewBindings.findChildViewById(rootView, id);
                            if (webView != null) {
                                return new WebPageBinding((CoordinatorLayout) rootView, coordinatorLayout, appBar, collapsingToolbar, progressBar, toolbar, titleView, webView);
                            }
                        }
                    }
                }
            }
        }

        // Example: if everything up to the title is found but webAppBar is missing, the WebView is
        // never searched and the message names the resource of ResourceIdsPrimary.webAppBar.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
