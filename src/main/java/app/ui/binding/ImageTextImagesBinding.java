/*
 * Binds a ConstraintLayout item made of a badge image, a label and an icon image. bind looks them
 * up in that order under the root by resource ID and passes them to the private constructor. The
 * constructor's parameter order (badge, label, icon) follows the lookups rather than the field
 * order. Any null lookup makes bind throw a NullPointerException with the missing view's resource
 * name.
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

public final class ImageTextImagesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private ImageTextImagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
            @NonNull TextView label, @NonNull ImageView icon) {
        this.root = rootView;
        this.badge = badge;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextImagesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
// This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ResourceIdsPrimary.badgeImage;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            // The same resource ID, labelText, is also looked up by ImageTextBinding3.
            id = ResourceIdsPrimary.labelText;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.iconImage;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            return new ImageTextImagesBinding((ConstraintLayout) rootView, badge, label, icon);
        }
        // Only reachable via a break, so id is the badge, label or icon ID, whichever was first
        // found missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
