/*
 * Binds a ConstraintLayout item holding two text views and an image. bind looks up the primary
 * text, the secondary text and the icon by resource ID and passes them to the private constructor.
 * If any one is missing, it throws a NullPointerException carrying that view's resource name
 * instead of returning a partial binding.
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

public final class TextPairBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView primary;

    @NonNull
    public final TextView secondary;

    /**
     * Parameters follow the lookup order in bind (primary, secondary, icon), not the order of the
     * field declarations.
     */
    private TextPairBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView primary,
                             @NonNull TextView secondary, @NonNull ImageView icon) {
        this.root = rootView;
        this.primary = primary;
        this.secondary = secondary;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextPairBinding3 bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
// This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = ResourceIdsPrimary.pairPrimary;
            TextView primary = ViewBindings.findChildViewById(rootView, id);
            if (primary == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.pairSecondary;
            TextView secondary = ViewBindings.findChildViewById(rootView, id);
            if (secondary == null) {
                break missingId;
            }

            // Looked up last, so a missing icon is reported only when both text views were found.
            id = ResourceIdsPrimary.pairIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            return new TextPairBinding3((ConstraintLayout) rootView, primary, secondary, icon);
        }

        // Reached only by a break. For example, a missing pairSecondary leaves id at that ID, and
        // the icon lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
