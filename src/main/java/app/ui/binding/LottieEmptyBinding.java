/*
 * Gives typed access to a Lottie animation view and two text views that a layout places directly
 * inside a caller-supplied parent. inflate adds the layout's children to the parent and then binds
 * the parent, so the binding's root is the parent view. The three lookups therefore search the
 * whole parent, not only the inflated children. bind can also be used on a tree already built,
 * checking the animation, then the title, then the subtitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.ResourceIdsSecondary;
import app.resources.ResourceIdsPrimary;

public final class LottieEmptyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private LottieEmptyBinding(@NonNull View rootView, @NonNull LottieAnimationView animationView,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieEmptyBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out past the constructor and leaves id on the missing view's ID
        // for the message below. The checks after the failing one are not run.
        missingId: {
            id = ResourceIdsPrimary.emptyAnimation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.emptyTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.emptySubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new LottieEmptyBinding(rootView, animationView, titleText, subtitleText);
        }
        // getResourceName turns the integer ID into its package, type and entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LottieEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's children are inflated straight into the parent, which becomes the root.
        inflater.inflate(ResourceIdsSecondary.lottieEmpty, parent);
        return bind(parent);
    }
}
