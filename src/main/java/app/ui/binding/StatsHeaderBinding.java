/*
 * Binds a header layout with the same five required ids as StatsBinding, checked in the same
 * order, under a ConstraintLayout root. The two classes differ only in their type, so the class a
 * caller picks decides the type it receives, not which views are looked up. bind leaves a labelled
 * block at the first missing id and a single throw names it; otherwise the holder is built with
 * every field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class StatsHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bound from stats_guideline, the same id StatsBinding uses for its guideline.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    private StatsHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline guideline,
            @NonNull TextView titleText, @NonNull ImageView iconImage,
            @NonNull TextView valueText, @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StatsHeaderBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = ResourceIdsPrimary.stats_guideline;
            // The lookup searches descendants of rootView, not rootView itself, so a root carrying
            // one of these ids would not satisfy it.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.stats_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.stats_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.stats_value;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.stats_label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The cast comes after every lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException here only when all children were found.
            return new StatsHeaderBinding((ConstraintLayout) rootView, guideline, titleText,
                    iconImage, valueText, labelText);
        }
        // Example: a tree lacking both stats_value and stats_label reports only stats_value, the
        // earlier of the two in check order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
