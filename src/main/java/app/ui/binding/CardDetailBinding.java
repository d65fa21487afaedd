/*
 * Holds typed references to the views of a card layout whose root is a CardView, so callers reach
 * each child through a field instead of repeated lookups. The static bind method is the only way
 * to build an instance. It looks up nine children of the given root by resource ID, in a fixed
 * order, and hands them with the root to the private constructor. If any lookup returns null, bind
 * stops at that view and throws a NullPointerException naming the missing ID. Otherwise every
 * public field is non-null for the life of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class CardDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * CardView.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final TextView badge;

    @NonNull
    public final View divider;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View header;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Stores the views exactly as bind resolved them. No checks happen here, so the non-null
     * guarantee rests entirely on bind.
     */
    private CardDetailBinding(@NonNull CardView rootView, @NonNull View header,
            @NonNull TextView title, @NonNull TextView subtitle, @NonNull View divider,
            @NonNull ImageView icon, @NonNull ImageView image, @NonNull TextView badge, @NonNull View topDivider, @NonNull View bottomDivider) {
        this.root = rootView;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
        this.icon = icon;
        this.image = image;
        this.badge = badge;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
// This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the ID it is about to look up in id before the lookup. When a lookup
        // fails, the break therefore leaves id holding the ID of the missing view, and the code
        // after this block turns it into the error message.
        missingId: {
            id = ResourceIdsPrimary.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.primaryText;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.secondaryText;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.middleDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.startImage;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.endImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.scoreText;
            TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The cast assumes rootView is a CardView; any other root type raises
            // ClassCastException here, after all child lookups have succeeded.
            return new CardDetailBinding((CardView) rootView, header, title, subtitle, divider,
                    icon, image, badge, topDivider, bottomDivider);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
