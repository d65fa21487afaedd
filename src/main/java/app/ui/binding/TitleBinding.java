/*
 * Holds references to a title layout's ConstraintLayout root and its message text child, and is
 * built only through bind. The child is resolved by the title_message id. A missing child raises
 * NullPointerException naming that id, and a root of another type raises ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class TitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView messageText;

    private TitleBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TitleBinding bind(@NonNull View rootView) {
        int id = ResourceIdsPrimary.title_message;
        // This has the same lookup shape as the caption and empty-message bindings and only the id
        // differs, so each class accepts only layouts that carry its own id.
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new TitleBinding((ConstraintLayout) rootView, messageText);
    }
}
