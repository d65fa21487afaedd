/*
 * Binds a ConstraintLayout layout of an image, a text view and a second image. bind searches for
 * the left image, centre text and right image in that order and builds the binding only when all
 * three exist, so getRoot and the three fields are never null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class ImageTextImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final ImageView rightImage;

    /**
     * Private, so only bind creates instances, after its checks.
     */
    private ImageTextImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView leftImage,
            @NonNull TextView centerText,
            @NonNull ImageView rightImage) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.centerText = centerText;
        this.rightImage = rightImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextImageBinding bind(@NonNull View rootView) {

        int id;
        ImageView rightImage = null;
        id = ResourceIdsPrimary.leftImage;
        ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
        if (leftImage != null) {
            id = ResourceIdsPrimary.centerText;
            TextView centerText = ViewBindings.findChildViewById(rootView, id);
            if (centerText != null) {
                id = ResourceIdsPrimary.rightImage;
                rightImage = ViewBindings.findChildViewById(rootView, id);
                if (rightImage != null) {
                    // Casting the root here throws ClassCastException if it is not a
                    // ConstraintLayout.
                    return new ImageTextImageBinding((ConstraintLayout) rootView, leftImage, centerText, rightImage);
                }
            }
        }

        // Example: if leftImage is found but centerText is missing, rightImage is not searched and
        // the message ends with the resource name of ResourceIdsPrimary.centerText.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
