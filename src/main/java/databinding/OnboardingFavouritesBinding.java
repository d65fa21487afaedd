/*
 * Holds the favourites onboarding layout's views: a FrameLayout root with a done button and a
 * RecyclerView. Both inflate overloads inflate the layout, optionally attach it, and pass it to
 * bind. bind requires both views, checking the button first, and throws a NullPointerException
 * naming whichever is missing first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.R;

/**
 * Binding for fragment_onboarding_favourites.xml.
 */
public final class OnboardingFavouritesBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button doneButton;

    /**
     * Only the view reference is held; the binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private OnboardingFavouritesBinding(@NonNull FrameLayout rootView, @NonNull Button doneButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingFavouritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards means the inflated root itself
        // reaches bind either way. attachToRoot true would make inflate return parent instead.
        View root = inflater.inflate(R.layout.fragment_onboarding_favourites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingFavouritesBinding bind(@NonNull View rootView) {
        Button doneButton = ViewBindings.findChildViewById(rootView, R.id.done_button);
        if (doneButton == null) {
            throw missing(rootView, R.id.done_button);
        }
        // Reached only if done_button exists, so a layout missing both views reports done_button.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw missing(rootView, R.id.recycler_view);
        }
        // The cast throws ClassCastException if rootView is not a FrameLayout.
        return new OnboardingFavouritesBinding((FrameLayout) rootView, doneButton, recyclerView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
