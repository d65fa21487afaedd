/*
 * Binds a ConstraintLayout layout with two text views, exposed as firstText and secondText. bind
 * requires both and otherwise throws naming the missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class TextPairBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private TextPairBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Searches for firstText first; if it is absent, the second search never runs.
     */
    @NonNull
    public static TextPairBinding2 bind(@NonNull View rootView) {

        int id;
        TextView secondText = null;
        id = ResourceIdsPrimary.textPairFirst;
        TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ResourceIdsPrimary.textPairSecond;
            secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                // Casting the root throws ClassCastException if it is not a ConstraintLayout.
                return new TextPairBinding2((ConstraintLayout) rootView, firstText, secondText);
            }
        }

        // The resource name comes from the root's Resources; for example, a missing second view
        // gives the prefix followed by the resource name of ResourceIdsPrimary.textPairSecond.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
