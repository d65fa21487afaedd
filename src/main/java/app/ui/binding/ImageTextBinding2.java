/*
 * Binds a ConstraintLayout layout with an icon ImageView and a label TextView, and also exposes
 * the root itself as content. bind requires both children and otherwise throws with the missing
 * ID.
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

public final class ImageTextBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root, set from the cast in bind rather than from a lookup.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private ImageTextBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content,
            @NonNull ImageView icon,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        // Cast before any lookup, so a root of another type fails with ClassCastException even
        // when both children exist, before any missing-view error.
        ConstraintLayout content = (ConstraintLayout) rootView;

        int id;
        TextView label = null;
        id = ResourceIdsPrimary.itemIcon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ResourceIdsPrimary.itemLabel;
            label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                return new ImageTextBinding2((ConstraintLayout) rootView, content, icon, label);
            }
        }

        // Reached with id set to the icon ID if the icon is missing, or to the label ID if only
        // the label is.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
