/*
 * Wraps an already inflated layout whose root is a ConstraintLayout and exposes its one required
 * Button as a typed field. The static bind method looks the button up by ID under the given root.
 * It either builds the binding or throws an exception naming the missing ID, and getRoot then
 * returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class ButtonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    private ButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {

        int id;
        id = ResourceIdsPrimary.actionButton;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            // Casting the root throws ClassCastException if it is not a ConstraintLayout.
            return new ButtonBinding((ConstraintLayout) rootView, actionButton);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
