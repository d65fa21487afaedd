/*
 * Binds a ConstraintLayout layout with two images and two text views. bind searches for them under
 * the root in the order first image, second image, first text, second text. It returns a binding
 * once all four are found and otherwise throws with the ID of the first one missing.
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

public final class ImagePairBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Parameter order puts the images before the texts, the same order as the searches.
     */
    private ImagePairBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {

        int id;
        TextView secondText = null;
        id = ResourceIdsPrimary.imagePairFirstImage;
        ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = ResourceIdsPrimary.imagePairSecondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = ResourceIdsPrimary.imagePairFirstText;
                TextView firstText = ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    id = ResourceIdsPrimary.imagePairSecondText;
                    secondText = ViewBindings.findChildViewById(rootView, id);
                    if (secondText != null) {
                        // The root cast happens only after all four lookups succeed; a root that
                        // is not a ConstraintLayout throws ClassCastException here.
                        return new ImagePairBinding((ConstraintLayout) rootView, firstImage, secondImage, firstText, secondText);
                    }
                }
            }
        }

        // Example: if both images are found but firstText is not, secondText is never searched and
        // the message names the resource of ResourceIdsPrimary.imagePairFirstText.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
