/*
 * Holds typed references to an icon and three text views inside a ConstraintLayout, created only
 * through bind. bind finds each child by resource id in order and builds the binding only when all
 * four exist; otherwise it throws and names the first missing id.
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

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final TextView detail;

    @NonNull
    public final ImageView icon;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Arguments run root, icon, title, subtitle, detail. The call in bind must keep this order,
     * because the three TextViews are interchangeable to the compiler.
     */
    private ImageTextBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3
    ) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.title = textView;
        this.subtitle = textView2;
        this.detail = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View view) {
        // id is updated before each lookup so that the throw below can name whichever child was
        // not found. Lookups search only the root's descendants.
        int id = ResourceIdsPrimary.imageTextIcon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = ResourceIdsPrimary.imageTextTitle;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = ResourceIdsPrimary.imageTextSubtitle;
                TextView subtitle = ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    id = ResourceIdsPrimary.imageTextDetail;
                    TextView detail = ViewBindings.findChildViewById(view, id);
                    if (detail != null) {
                        // The root cast to ConstraintLayout happens only once all four children
                        // are found. A different root type fails here with a ClassCastException,
                        // not with the missing-view exception.
                        return new ImageTextBinding((ConstraintLayout) view, icon, title, subtitle, detail);
                    }
                }
            }
        }
        // Only reached when a lookup returned null. id still holds that lookup's resource id, so
        // the message names, for example, imageTextSubtitle if the subtitle view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
