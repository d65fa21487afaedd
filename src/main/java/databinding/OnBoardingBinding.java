/*
 * Holds the onboarding activity layout's views: a FrameLayout root and its background ImageView.
 * Both inflate overloads delegate to bind. bind requires img_onboarding_bg and otherwise throws a
 * NullPointerException carrying that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.R;

/**
 * Binding for onboarding_activity.xml.
 */
public final class OnBoardingBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgOnboardingBg;

    private OnBoardingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgOnboardingBg) {
        this.rootView = rootView;
        this.imgOnboardingBg = imgOnboardingBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, because attaching is done below and only on
        // request. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.onboarding_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnBoardingBinding bind(@NonNull View rootView) {
        ImageView imgOnboardingBg = ViewBindings.findChildViewById(rootView, R.id.img_onboarding_bg);
        if (imgOnboardingBg == null) {
            throw missing(rootView, R.id.img_onboarding_bg);
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        return new OnBoardingBinding((FrameLayout) rootView, imgOnboardingBg);
    }

    /**
     * Returning the exception lets bind write throw missing(...), so the null branch visibly ends.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
