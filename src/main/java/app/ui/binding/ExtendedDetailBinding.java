/*
 * Binds a ConstraintLayout-rooted detail layout: bind resolves nine children of the root by
 * resource ID and passes them, together with the root, to the private constructor. The root itself
 * is stored twice, as the private root returned by getRoot and as the public container field. Both
 * are taken by casting rather than by lookup. Lookup order matters only for failure: the first
 * missing view stops bind, which throws a NullPointerException carrying that view's resource name.
 * A returned binding therefore never holds a null field.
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

public final class ExtendedDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final View header;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView position;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView score;

    /**
     * Takes the root and container separately, even though bind passes the same ConstraintLayout
     * for both.
     */
    private ExtendedDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View header,
            @NonNull ConstraintLayout container, @NonNull TextView name,
            @NonNull TextView position, @NonNull View divider, @NonNull ImageView avatar,
            @NonNull ImageView badge, @NonNull TextView score, @NonNull View topDivider, @NonNull View bottomDivider) {
        this.root = rootView;
        this.avatar = avatar;
        this.badge = badge;
        this.container = container;
        this.divider = divider;
        this.header = header;
        this.name = name;
        this.position = position;
        this.score = score;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExtendedDetailBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress. A break from any null check jumps past
        // the return to the error path with that ID still set.
        missingId: {
            id = ResourceIdsPrimary.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // Unlike the other children, container is never searched for: it is the root view
            // cast, so it cannot be missing, and id is not updated for it. If the header was found
            // but the root is not a ConstraintLayout, this cast throws ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ResourceIdsPrimary.primaryText;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.secondaryText;
            TextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.middleDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.startImage;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.endImage;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.scoreText;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views and the earlier container
            // cast has already confirmed the root type.
            return new ExtendedDetailBinding(
                    (ConstraintLayout) rootView,
                    header,
                    container,
                    name,
                    position,
                    divider,
                    avatar,
                    badge,
                    score,
                    topDivider,
                    bottomDivider
            );
        }

        // For example, if the lookup of ResourceIdsPrimary.scoreText returns null, id still holds
        // that ID, the two divider lookups never run, and the message ends with that view's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
