/*
 * Binds an inflated row layout to typed references. bind looks up an image, a text and a Material
 * button among the root's descendants by resource ID, then casts the root to ConstraintLayout and
 * hands all four to the private constructor, so a binding exists only once every child was found.
 * missing builds the exception for the first absent child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.ResourceIdsPrimary;

/**
 * View binding for a row with an icon, a label and a button.
 */
public final class ButtonRowBinding implements ViewBinding {
    private final @NonNull ConstraintLayout rootView;
    public final @NonNull ImageView icon;
    public final @NonNull TextView label;
    public final @NonNull MaterialButton actionButton;

    private ButtonRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView label,
            @NonNull MaterialButton actionButton
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.actionButton = actionButton;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ButtonRowBinding bind(@NonNull View view) {
        // The icon field is filled from the icon_second ID. The one id variable is reassigned
        // before each lookup, so missing always reports the ID that just failed.
        int id = ResourceIdsPrimary.icon_second;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) throw missing(view, id);
        id = ResourceIdsPrimary.label;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label == null) throw missing(view, id);
        id = ResourceIdsPrimary.action_button;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton == null) throw missing(view, id);
        // The cast runs only after all three lookups succeed. A root that is not a
        // ConstraintLayout but has every child therefore throws ClassCastException here rather
        // than the missing-view error.
        return new ButtonRowBinding((ConstraintLayout) view, icon, label, actionButton);
    }

    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
