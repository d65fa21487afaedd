/*
 * Binds a ConstraintLayout item with a leading icon and two text views. bind resolves the icon,
 * the first text and the second text by resource ID and stops at the first one that is missing
 * with a NullPointerException naming its ID. Otherwise it builds the binding through the private
 * constructor, so every public field is non-null.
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

public final class ImageTextPairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView first;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView second;

    /**
     * Receives the views in lookup order; the assignments below copy each into its matching final
     * field.
     */
    private ImageTextPairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView first, @NonNull TextView second) {
        this.root = rootView;
        this.first = first;
        this.icon = icon;
        this.second = second;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextPairBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
// This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ResourceIdsPrimary.leadingIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.firstText;
            TextView first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.secondText;
            TextView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            // The cast comes last, so missing-child errors take precedence over a wrong root type.
            return new ImageTextPairBinding((ConstraintLayout) rootView, icon, first, second);
        }
        // getResourceName throws Resources.NotFoundException if id is unknown to the root's
        // resources, which would replace the intended NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
