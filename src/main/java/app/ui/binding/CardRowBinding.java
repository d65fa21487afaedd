/*
 * Binds a card row layout of an icon, a title and a subtitle under a ConstraintLayout root, and
 * also exposes that root as contentLayout. bind resolves each child in the order icon, title,
 * subtitle and throws at the first one that is absent. Only after all three are found does it
 * build the holder, whose fields callers then read directly.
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

public final class CardRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    /**
     * Refers to the same object as the root, not to a separate child view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private CardRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CardRowBinding bind(@NonNull View rootView) {
        int id = ResourceIdsPrimary.card_icon;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast sits between the icon and title lookups. With a missing icon the
        // NullPointerException comes first; otherwise a root that is not a ConstraintLayout throws
        // ClassCastException here, before the title is checked.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        id = ResourceIdsPrimary.card_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // If both title and subtitle were absent, only card_title is named, because the title
        // check throws first.
        id = ResourceIdsPrimary.card_subtitle;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new CardRowBinding((ConstraintLayout) rootView, iconImage, contentLayout, titleText,
                subtitleText);
    }
}
