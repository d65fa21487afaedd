/*
 * Binds a row with an image, a platform Switch and a text into public fields. bind finds the three
 * children by ID in order and stops with the missing-view exception at the first absent one. Only
 * then does it cast the root and build the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

/**
 * View binding for a row with an icon, a switch and a text.
 */
public final class SwitchRowBinding implements ViewBinding {
    private final @NonNull ConstraintLayout rootView;
    public final @NonNull ImageView icon;
    /**
     * This is the framework android.widget.Switch, so the layout element must be that class or a
     * subclass for the assignment in bind to succeed.
     */
    public final @NonNull Switch toggle;
    public final @NonNull TextView subtitle;

    private SwitchRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull Switch toggle,
            @NonNull TextView subtitle
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.toggle = toggle;
        this.subtitle = subtitle;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull SwitchRowBinding bind(@NonNull View view) {
        int id = ResourceIdsPrimary.icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) throw missing(view, id);
        id = ResourceIdsPrimary.toggle;
        Switch toggle = ViewBindings.findChildViewById(view, id);
        if (toggle == null) throw missing(view, id);
        id = ResourceIdsPrimary.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle == null) throw missing(view, id);
        // If all three children exist but the root is not a ConstraintLayout, this cast throws
        // ClassCastException instead of the missing-view error.
        return new SwitchRowBinding((ConstraintLayout) view, icon, toggle, subtitle);
    }

    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
