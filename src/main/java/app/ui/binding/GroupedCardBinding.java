/*
 * Binds a ConstraintLayout card showing two parallel sets of views, each a Group with an image, a
 * title and a subtitle, split by a Guideline. bind searches under the given root for all nine
 * required children in a fixed order and builds the binding only when every search succeeds. The
 * first miss ends the search and throws an exception naming that ID. The Group and Guideline are
 * looked up like any other child, so they must carry these IDs in the layout, and getRoot returns
 * the root passed to bind.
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

public final class GroupedCardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by the card-prefixed ID constants, not the unprefixed ones GroupedItemBinding
     * uses.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView firstTitle;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final TextView firstSubtitle;

    @NonNull
    public final TextView secondSubtitle;

    /**
     * Private, so instances come only from bind, after every view has been checked non-null.
     */
    private GroupedCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Group firstGroup,
            @NonNull Guideline guideline,
            @NonNull Group secondGroup,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull TextView firstTitle,
            @NonNull TextView secondTitle,
            @NonNull TextView firstSubtitle,
            @NonNull TextView secondSubtitle) {
        this.rootView = rootView;
        this.firstGroup = firstGroup;
        this.guideline = guideline;
        this.secondGroup = secondGroup;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.firstSubtitle = firstSubtitle;
        this.secondSubtitle = secondSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Search order is first group, image, title and subtitle, then the guideline, then the second
     * set, which differs from the field order; the exception reports the first missing ID in this
     * search order.
     */
    @NonNull
    public static GroupedCardBinding bind(@NonNull View rootView) {

        int id;
        TextView secondSubtitle = null;
        id = ResourceIdsPrimary.cardFirstGroup;
        Group firstGroup = ViewBindings.findChildViewById(rootView, id);
        if (firstGroup != null) {
            id = ResourceIdsPrimary.cardFirstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = ResourceIdsPrimary.cardFirstTitle;
                TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
                if (firstTitle != null) {
                    id = ResourceIdsPrimary.cardFirstSubtitle;
                    TextView firstSubtitle = ViewBindings.findChildViewById(rootView, id);
                    if (firstSubtitle != null) {
                        id = ResourceIdsPrimary.cardGuideline;
                        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                        if (guideline != null) {
                            id = ResourceIdsPrimary.cardSecondGroup;
                            Group secondGroup = ViewBindings.findChildViewById(rootView, id);
                            if (secondGroup != null) {
                                id = ResourceIdsPrimary.cardSecondImage;
                                ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                                if (secondImage != null) {
                                    id = ResourceIdsPrimary.cardSecondTitle;
                                    TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (secondTitle != null) {
                                        id = ResourceIdsPrimary.cardSecondSubtitle;
                                        secondSubtitle = ViewBindings.findChildViewById(rootView, id);
                                        if (secondSubtitle != null) {
                                            // Each found view goes to its matching constructor
                                            // parameter, and the root is cast to ConstraintLayout
                                            // here, throwing ClassCastException if it is another
                                            // type.
                                            return new GroupedCardBinding((ConstraintLayout) rootView, firstGroup, guideline, secondGroup, firstImage, secondImage, firstTitle, secondTitle, firstSubtitle, secondSubtitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if the first four views and the guideline are found but secondGroup is not, id
        // holds ResourceIdsPrimary.cardSecondGroup and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
