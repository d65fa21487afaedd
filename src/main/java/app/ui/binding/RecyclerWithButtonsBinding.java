/*
 * Binds a ConstraintLayout with a separator view, a RecyclerView and two MaterialButtons, all of
 * them required. The static bind checks them in order and throws, naming the first one that is
 * missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

import com.google.android.material.button.MaterialButton;

public final class RecyclerWithButtonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View separator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;

    private RecyclerWithButtonsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View separator,
        @NonNull RecyclerView recyclerView,
        @NonNull MaterialButton primaryButton,
        @NonNull MaterialButton secondaryButton
    ) {
        this.rootView = rootView;
        this.separator = separator;
        this.recyclerView = recyclerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerWithButtonsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIdsPrimary.V0;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.d3;
            // Looked up under ResourceIdsPrimary.d3, the same constant IncludedListBinding uses
            // for its list.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.D3;
            // primaryButton and secondaryButton share the MaterialButton type. Swapping their ids
            // or constructor arguments would still compile and would wire the buttons the other
            // way round.
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.R6;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // Built only after all four lookups pass. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new RecyclerWithButtonsBinding((ConstraintLayout) rootView, separator,
                    recyclerView, primaryButton, secondaryButton);
        }
        // getResourceName turns the stored id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
