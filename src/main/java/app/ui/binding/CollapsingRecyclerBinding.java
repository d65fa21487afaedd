/*
 * Wraps a coordinator layout whose app bar, collapsing toolbar, header image, toolbar and list are
 * found by ID in bind and stored as public final fields. bind checks each child in a fixed order
 * and stops at the first absent one, throwing the exception built by missing; only when all five
 * exist does it call the private constructor. The root view is stored twice: as rootView for
 * getRoot and as the public coordinator field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.utils.view.TopAlignedImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.resources.ResourceIdsPrimary;

/**
 * View binding for a collapsing toolbar layout with a header image and a list.
 */
public final class CollapsingRecyclerBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the one cast root for both
     * constructor arguments.
     */
    @NonNull public final CoordinatorLayout coordinator;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull public final TopAlignedImageView headerImage;
    @NonNull public final Toolbar toolbar;
    @NonNull public final RecyclerView list;

    /**
     * The parameters are ordered differently from the field declarations, with coordinator fourth.
     * The argument list at the end of bind must follow this order, not the order the fields are
     * declared in.
     */
    private CollapsingRecyclerBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinator,
            @NonNull TopAlignedImageView headerImage,
            @NonNull Toolbar toolbar,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.headerImage = headerImage;
        this.toolbar = toolbar;
        this.list = list;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollapsingRecyclerBinding bind(@NonNull View view) {
        int id = ResourceIdsPrimary.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
        if (appBar == null) {
            throw missing(view, id);
        }
        id = ResourceIdsPrimary.collapsing_toolbar;
        CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(view, id);
        if (collapsing == null) {
            throw missing(view, id);
        }
        // The cast happens after the app bar and collapsing toolbar lookups. A root of another
        // type that also lacks app_bar fails with the missing-view NullPointerException, not a
        // ClassCastException.
        CoordinatorLayout coordinator = (CoordinatorLayout) view;
        id = ResourceIdsPrimary.header_image;
        TopAlignedImageView header = ViewBindings.findChildViewById(view, id);
        if (header == null) {
            throw missing(view, id);
        }
        id = ResourceIdsPrimary.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw missing(view, id);
        }
        id = ResourceIdsPrimary.list;
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if (list == null) {
            throw missing(view, id);
        }
        return new CollapsingRecyclerBinding(
                coordinator,
                appBar,
                collapsing,
                coordinator,
                header,
                toolbar,
                list
        );
    }

    @NonNull
    private static NullPointerException missing(@NonNull View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
