/*
 * Binds a constraint layout row to its leading image, title text and trailing image, checking the
 * three children in that order. The first child not found stops the lookup, and its resource name
 * goes into a NullPointerException. Only when all three exist is the root cast to ConstraintLayout
 * and the binding built.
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

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView trailingIcon;

    private ImageTextRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull ImageView trailingIcon) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.trailingIcon = trailingIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so after a break id identifies the
        // missing view. For example, if the title is absent, the message names the title ID and
        // the trailing icon is never searched for.
        missingId: {
            id = ResourceIdsPrimary.rowIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.rowTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.rowTrailingIcon;
            ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            return new ImageTextRowBinding((ConstraintLayout) rootView, iconImage, titleText,
                    trailingIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
