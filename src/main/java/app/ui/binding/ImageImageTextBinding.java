/*
 * Gives typed access to a ConstraintLayout item holding two images and one label. bind resolves
 * the icon, then the thumbnail, then the label by resource ID, and the private constructor stores
 * them with the root. A missing child makes bind throw a NullPointerException naming that child's
 * ID, so no binding is built with a null view.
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

public final class ImageImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView thumbnail;

    /**
     * Parameter order (icon, thumbnail, label) matches the order in which bind finds the views.
     */
    private ImageImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull ImageView thumbnail, @NonNull TextView label) {
        this.root = rootView;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageImageTextBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
// This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ResourceIdsPrimary.primaryIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.thumbnailLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new ImageImageTextBinding((ConstraintLayout) rootView, icon, thumbnail, label);
        }
        // For example, if the thumbnail is absent, id still holds ResourceIdsPrimary.thumbnail.
        // The label lookup never runs, and the message names the thumbnail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
