/*
 * Holds direct references to a caption layout's ConstraintLayout root and its one required text
 * child. Instances come only from bind, which looks the child up once and fails fast if it is
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class CaptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView captionText;

    private CaptionBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView captionText) {
        this.rootLayout = rootLayout;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CaptionBinding bind(@NonNull View rootView) {
        int id = ResourceIdsPrimary.caption_text;
        TextView captionText = ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
            // getResourceName turns the int id into its full package:type/entry name, which makes
            // the message readable.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This runs only after the lookup succeeds, and a root that is not a ConstraintLayout then
        // throws ClassCastException.
        return new CaptionBinding((ConstraintLayout) rootView, captionText);
    }
}
