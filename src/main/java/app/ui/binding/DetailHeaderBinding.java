/*
 * Gives typed access to the views of an inflated header layout whose root is a CoordinatorLayout
 * holding an app bar, a collapsing toolbar, a cover image, overlay and scrim views, a toolbar and
 * three text views. Callers pass the inflated root to bind, which finds each required child by ID
 * in a fixed order and constructs the binding only when every one is present. The public fields
 * are final and set once in the private constructor, so a binding always reflects the views found
 * at bind time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.resources.ResourceIdsPrimary;

public final class DetailHeaderBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final View overlay;

    /**
     * Refers to the same object as the private root; bind assigns it by casting the root view
     * rather than by a lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final View scrim;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private DetailHeaderBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull ImageView coverImage,
            @NonNull TextView bodyText,
            @NonNull View overlay,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull View scrim,
            @NonNull Toolbar toolbar,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coverImage = coverImage;
        this.bodyText = bodyText;
        this.overlay = overlay;
        this.coordinatorLayout = coordinatorLayout;
        this.scrim = scrim;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Each successful lookup leads into the next nested branch, and id is reassigned just before
     * each search, so when a search fails id still holds the ID that was not found.
     */
    @NonNull
    public static DetailHeaderBinding bind(@NonNull View rootView) {

        int id;
        AppBarLayout appBar = null;
        id = ResourceIdsPrimary.appBar;
        appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ResourceIdsPrimary.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar != null) {
                // The cast happens only after the first two views are found, so a root of the
                // wrong type fails with ClassCastException after those lookups rather than before
                // them.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                id = ResourceIdsPrimary.overlay;
                View overlay = ViewBindings.findChildViewById(rootView, id);
                if (overlay != null) {
                    id = ResourceIdsPrimary.coverImage;
                    ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
                    if (coverImage != null) {
                        id = ResourceIdsPrimary.scrim;
                        View scrim = ViewBindings.findChildViewById(rootView, id);
                        if (scrim != null) {
                            id = ResourceIdsPrimary.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = ResourceIdsPrimary.titleText;
                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = ResourceIdsPrimary.subtitleText;
                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleText != null) {
                                        id = ResourceIdsPrimary.bodyText;
                                        TextView bodyText = ViewBindings.findChildViewById(rootView, id);
                                        if (bodyText != null) {
                                            // Constructor argument order differs from the lookup
                                            // order: bodyText, found last, is passed fifth.
                                            return new DetailHeaderBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar, coverImage, bodyText, overlay, coordinatorLayout, scrim, toolbar, titleText, subtitleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if appBar and collapsingToolbar are found but overlay is not, id still holds
        // ResourceIdsPrimary.overlay and the message is the prefix followed by that ID's
        // package:type/entry resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
