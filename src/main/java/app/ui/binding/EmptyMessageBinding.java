/*
 * Holds direct references to an empty-message layout's ConstraintLayout root and the text view
 * inside it. bind is the only way to build one, and it resolves the child once, so later code can
 * use messageText without null checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class EmptyMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView messageText;

    private EmptyMessageBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EmptyMessageBinding bind(@NonNull View rootView) {
        int id = ResourceIdsPrimary.empty_message;
        // The lookup searches the descendants of rootView, not rootView itself.
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast happens last, so a missing child is reported before a wrong root type
        // would be.
        return new EmptyMessageBinding((ConstraintLayout) rootView, messageText);
    }
}
