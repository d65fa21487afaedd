/*
 * Binds a row layout with two images, a label and a divider into public fields. bind finds the
 * four children by ID in order and fails on the first absent one with the exception from missing.
 * It then casts the root once and passes it both as rootView and as the public container field.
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
 * View binding for a row with two icons, a label and a divider.
 */
public final class ItemIconTextBinding implements ViewBinding {
    private final @NonNull ConstraintLayout rootView;
    public final @NonNull ImageView iconFirst;
    public final @NonNull ImageView iconSecond;
    public final @NonNull TextView label;
    public final @NonNull View divider;
    /**
     * Same instance as rootView, exposed publicly while rootView stays private behind getRoot.
     */
    public final @NonNull ConstraintLayout container;

    private ItemIconTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond,
            @NonNull TextView label,
            @NonNull View divider,
            @NonNull ConstraintLayout container
    ) {
        this.rootView = rootView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.label = label;
        this.divider = divider;
        this.container = container;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ItemIconTextBinding bind(@NonNull View view) {
        int id = ResourceIdsPrimary.icon_first;
        ImageView iconFirst = ViewBindings.findChildViewById(view, id);
        if (iconFirst == null) throw missing(view, id);
        id = ResourceIdsPrimary.icon_second;
        ImageView iconSecond = ViewBindings.findChildViewById(view, id);
        if (iconSecond == null) throw missing(view, id);
        id = ResourceIdsPrimary.label;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label == null) throw missing(view, id);
        id = ResourceIdsPrimary.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) throw missing(view, id);
        // Cast after the four lookups, so a wrong root type is reported only when every child
        // exists. This one local fills two constructor arguments.
        ConstraintLayout container = (ConstraintLayout) view;
        return new ItemIconTextBinding(container, iconFirst, iconSecond, label, divider, container);
    }

    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
