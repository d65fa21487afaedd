/*
 * Binds a ConstraintLayout layout made of a Guideline, two plain divider views and three text
 * views. bind looks each child up by resource ID in the order guideline, divider, subtitle,
 * separator, title, value. It either returns a binding whose public fields all hold non-null
 * views, or throws a NullPointerException naming the first ID not found beneath the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class GuidelineDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View divider;

    /**
     * Guideline is a ConstraintLayout helper, but it is looked up like any other child, so a
     * layout without it fails bind.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    private GuidelineDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull View divider, @NonNull TextView subtitle, @NonNull View separator,
            @NonNull TextView title, @NonNull TextView value) {
        this.root = rootView;
        this.divider = divider;
        this.guideline = guideline;
        this.separator = separator;
        this.subtitle = subtitle;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuidelineDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
// This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The constructor call at the end of this block is reached only if no check breaks out;
        // every break skips to the two lines after the block.
        missingId: {
            id = ResourceIdsPrimary.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.detailDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.detailSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.detailSeparator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.detailTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.detailValue;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The root itself is not searched for, only cast, so a non-ConstraintLayout root
            // raises ClassCastException here instead of the missing-view error.
            return new GuidelineDetailBinding((ConstraintLayout) rootView, guideline, divider,
                    subtitle, separator, title, value);
        }
        // Uses the last assigned id, which is the one whose lookup just returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
