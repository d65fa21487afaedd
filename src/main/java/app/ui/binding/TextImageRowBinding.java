/*
 * Binds a ConstraintLayout row with a text and an image. bind finds the label by row_label and the
 * image by row_image, and throws the missing-view exception at the first absent one. It then casts
 * the root and builds the binding, exposed through getRoot and two public fields.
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
 * View binding for a row with a TextView and an ImageView.
 */
public final class TextImageRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull public final ImageView icon;
    @NonNull public final TextView label;

    /**
     * Takes label before icon, the reverse of the field declarations; bind passes its arguments in
     * this order.
     */
    private TextImageRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView label,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.label = label;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextImageRowBinding bind(@NonNull View view) {
        int id = ResourceIdsPrimary.row_label;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label == null) {
            throw missing(view, id);
        }
        id = ResourceIdsPrimary.row_image;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            throw missing(view, id);
        }
        return new TextImageRowBinding((ConstraintLayout) view, label, icon);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View view, int id) {
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
