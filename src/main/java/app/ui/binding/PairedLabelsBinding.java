/*
 * Binds a ConstraintLayout that holds two labels and two LinearLayout columns. The binding is
 * created only through bind, which looks up each view by id in order. The first view it cannot
 * find stops binding with an exception naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class PairedLabelsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind sets it by casting the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final TextView rightLabel;
    @NonNull
    public final LinearLayout leftColumn;
    @NonNull
    public final LinearLayout rightColumn;

    private PairedLabelsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView leftLabel,
        @NonNull TextView rightLabel,
        @NonNull LinearLayout leftColumn,
        @NonNull LinearLayout rightColumn
    ) {
        this.rootView = rootView;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PairedLabelsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIdsPrimary.d0;
            TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
            if (leftLabel == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.e0;
            TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
            if (rightLabel == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.t0;
            // LinearLayout is the required type here. A view of another type at this id fails the
            // generic cast with ClassCastException instead of reaching the null check.
            LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
            if (leftColumn == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.u0;
            LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
            if (rightColumn == null) {
                break missingId;
            }

            // The root cast runs after all lookups. It throws ClassCastException only when every
            // child was found but the root is not a ConstraintLayout.
            return new PairedLabelsBinding((ConstraintLayout) rootView, leftLabel, rightLabel,
                    leftColumn, rightColumn);
        }
        // Reached only through a break. The message shows the resource name of the id that failed,
        // not the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
