/*
 * Binds a ConstraintLayout row holding two matching sets of views, each a Group with an image, a
 * title and a subtitle, with a Guideline between them. Callers hand the inflated root to bind,
 * which checks nine children in a fixed order and returns a binding only when all are present. A
 * missing one ends the search with an exception naming its ID. Unlike GroupedCardBinding, the
 * lookups use the unprefixed ID constants, and the fields and constructor parameters follow the
 * lookup order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class GroupedItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstTitle;

    @NonNull
    public final TextView firstSubtitle;

    /**
     * A Guideline is found by ID like the other children, so the layout must give it
     * ResourceIdsPrimary.guideline.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final TextView secondSubtitle;

    /**
     * Private, so a binding exists only after bind has confirmed every view; the parameter order
     * matches the order of the searches.
     */
    private GroupedItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Group firstGroup,
            @NonNull ImageView firstImage,
            @NonNull TextView firstTitle,
            @NonNull TextView firstSubtitle,
            @NonNull Guideline guideline,
            @NonNull Group secondGroup,
            @NonNull ImageView secondImage,
            @NonNull TextView secondTitle,
            @NonNull TextView secondSubtitle) {
        this.rootView = rootView;
        this.firstGroup = firstGroup;
        this.firstImage = firstImage;
        this.firstTitle = firstTitle;
        this.firstSubtitle = firstSubtitle;
        this.guideline = guideline;
        this.secondGroup = secondGroup;
        this.secondImage = secondImage;
        this.secondTitle = secondTitle;
        this.secondSubtitle = secondSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static GroupedItemBinding bind(@NonNull View rootView) {

        // id is reassigned before every search and never reset, so after a failed search it holds
        // the ID that was not found.
        int id;
        TextView secondSubtitle = null;
        id = ResourceIdsPrimary.firstGroup;
        Group firstGroup = ViewBindings.findChildViewById(rootView, id);
        if (firstGroup != null) {
            id = ResourceIdsPrimary.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = ResourceIdsPrimary.firstTitle;
                TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
                if (firstTitle != null) {
                    id = ResourceIdsPrimary.firstSubtitle;
                    TextView firstSubtitle = ViewBindings.findChildViewById(rootView, id);
                    if (firstSubtitle != null) {
                        id = ResourceIdsPrimary.guideline;
                        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                        if (guideline != null) {
                            id = ResourceIdsPrimary.secondGroup;
                            Group secondGroup = ViewBindings.findChildViewById(rootView, id);
                            if (secondGroup != null) {
                                id = ResourceIdsPrimary.secondImage;
                                ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                                if (secondImage != null) {
                                    id = ResourceIdsPrimary.secondTitle;
                                    TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (secondTitle != null) {
                                        id = ResourceIdsPrimary.secondSubtitle;
                                        secondSubtitle = ViewBindings.findChildViewById(rootView, id);
                                        if (secondSubtitle != null) {
                                            // The root is cast to ConstraintLayout only at this
                                            // point, so a root of another type passes all nine
                                            // searches before throwing ClassCastException.
                                            return new GroupedItemBinding((ConstraintLayout) rootView, firstGroup, firstImage, firstTitle, firstSubtitle, guideline, secondGroup, secondImage, secondTitle, secondSubtitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: with firstGroup found but firstImage absent, the nested checks stop at the
        // second level, id is ResourceIdsPrimary.firstImage and the message ends with that ID's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
