/*
 * Binds a ConstraintLayout layout holding a divider view, a RecyclerView and two MaterialButtons.
 * bind finds the divider, the list, the primary button and the secondary button in that order. It
 * returns a binding when all four exist and otherwise throws with the first missing ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.ResourceIdsPrimary;

public final class ListButtonsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    /**
     * Found through ResourceIdsPrimary.buttonList, not the recyclerView ID that EmptyListBinding
     * uses.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    private ListButtonsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.divider = divider;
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
    public static ListButtonsBinding bind(@NonNull View rootView) {

        int id;
        MaterialButton secondaryButton = null;
        id = ResourceIdsPrimary.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = ResourceIdsPrimary.buttonList;
            // The typed assignment throws ClassCastException if the view with this ID is not a
            // RecyclerView; the same holds for each typed search.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ResourceIdsPrimary.primaryButton;
                MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = ResourceIdsPrimary.secondaryButton;
                    secondaryButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryButton != null) {
                        // The root cast throws ClassCastException if the root is not a
                        // ConstraintLayout.
                        return new ListButtonsBinding((ConstraintLayout) rootView, divider, recyclerView, primaryButton, secondaryButton);
                    }
                }
            }
        }

        // Example: with the divider and list found but no primary button, id is
        // ResourceIdsPrimary.primaryButton and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
