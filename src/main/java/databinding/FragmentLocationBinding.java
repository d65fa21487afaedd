/*
 * Holds the location onboarding layout's views: a LinearLayout root with a continue button and a
 * later button. Both inflate overloads end in bind, which requires both buttons. It throws a
 * NullPointerException naming the first one missing, so a returned binding always has every field
 * set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.R;

/**
 * Binding for onboarding_fragment_location.xml.
 */
public final class FragmentLocationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final Button laterButton;

    private FragmentLocationBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton, @NonNull Button laterButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.laterButton = laterButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater only uses parent for layout params. The
        // explicit addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.onboarding_fragment_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocationBinding bind(@NonNull View rootView) {
        Button continueButton = ViewBindings.findChildViewById(rootView, R.id.continue_button);
        if (continueButton == null) {
            throw missing(rootView, R.id.continue_button);
        }
        // Looked up only after continue_button was found, so a layout lacking both buttons reports
        // continue_button.
        Button laterButton = ViewBindings.findChildViewById(rootView, R.id.later_button);
        if (laterButton == null) {
            throw missing(rootView, R.id.later_button);
        }
        // The cast throws ClassCastException if rootView is some other kind of view.
        return new FragmentLocationBinding((LinearLayout) rootView, continueButton, laterButton);
    }

    /**
     * Returns rather than throws, so each call site can be written as throw missing(...).
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
