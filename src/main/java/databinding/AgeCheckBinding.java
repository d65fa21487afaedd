/*
 * Holds the age-check layout's views: a LinearLayout root with a confirm button and a decline
 * button. Both inflate methods end in bind, and callers holding an existing root can call bind
 * directly. bind looks up each button and throws a NullPointerException naming the first one it
 * cannot find, so a returned binding has every field set.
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
 * Binding for fragment_age_check.xml.
 */
public final class AgeCheckBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button declineButton;

    private AgeCheckBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull Button declineButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.declineButton = declineButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgeCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgeCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToRoot false, so the inflater only uses it for layout params
        // and does not add the view. The explicit addView below does the attaching, so
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_age_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgeCheckBinding bind(@NonNull View rootView) {
        Button confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
        if (confirmButton == null) {
            // Reached only when confirm_button is absent; decline_button is then never looked up.
            throw missing(rootView, R.id.confirm_button);
        }
        Button declineButton = ViewBindings.findChildViewById(rootView, R.id.decline_button);
        if (declineButton == null) {
            throw missing(rootView, R.id.decline_button);
        }
        // The cast throws ClassCastException if the given root is not a LinearLayout.
        return new AgeCheckBinding((LinearLayout) rootView, confirmButton, declineButton);
    }

    /**
     * Builds the exception but does not throw it, so each call site reads throw missing(...) and
     * the compiler treats that branch as ending. The message carries the full resource name of id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
