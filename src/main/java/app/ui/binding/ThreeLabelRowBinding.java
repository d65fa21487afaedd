/*
 * Binds a row layout with one image and three texts to public fields. bind checks row_icon,
 * row_title, row_subtitle and row_detail in that order and throws at the first child not found
 * among the root's descendants. Only after all four resolve does it cast the root and call the
 * private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

/**
 * View binding for a row with an icon and three labels.
 */
public final class ThreeLabelRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull public final ImageView icon;
    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleView;
    @NonNull public final TextView detailView;

    private ThreeLabelRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView detailView) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeLabelRowBinding bind(@NonNull View view) {
        // Each failed lookup ends bind before the next one runs. If both row_icon and row_detail
        // were absent, the exception would name row_icon.
        int id = ResourceIdsPrimary.row_icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            throw missing(view, id);
        }
        id = ResourceIdsPrimary.row_title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw missing(view, id);
        }
        id = ResourceIdsPrimary.row_subtitle;
        TextView subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle == null) {
            throw missing(view, id);
        }
        id = ResourceIdsPrimary.row_detail;
        TextView detail = ViewBindings.findChildViewById(view, id);
        if (detail == null) {
            throw missing(view, id);
        }
        // The root must be a ConstraintLayout; any other type passes the lookups but throws
        // ClassCastException here.
        return new ThreeLabelRowBinding((ConstraintLayout) view, icon, title, subtitle, detail);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
