/*
 * Binds a RelativeLayout root that holds an included section and a RecyclerView. The section is
 * wrapped by CardRowBinding, and both are exposed through an instance that only bind creates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class IncludedListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardRowBinding sectionBinding;
    @NonNull
    public final RecyclerView recyclerView;

    private IncludedListBinding(
        @NonNull RelativeLayout rootView,
        @NonNull CardRowBinding sectionBinding,
        @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.sectionBinding = sectionBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIdsPrimary.i;
            // The included section is found by id like any other child. Only after it is present
            // is it handed to CardRowBinding.bind, so this class reports a missing section under
            // the section's own id.
            View sectionView = ViewBindings.findChildViewById(rootView, id);
            if (sectionView == null) {
                break missingId;
            }

            // The included layout is bound through its own binding class.
            CardRowBinding sectionBinding = CardRowBinding.bind(sectionView);

            id = ResourceIdsPrimary.d3;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new IncludedListBinding((RelativeLayout) rootView, sectionBinding, recyclerView);
        }
        // id still holds the id whose lookup broke out of the block. If both views are absent, the
        // message names the section, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
