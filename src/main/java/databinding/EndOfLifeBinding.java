/*
 * Holds the end-of-life layout's views: a FrameLayout root, its background image and two buttons.
 * The single inflate method inflates without a parent and passes the result to bind. bind finds
 * each view in declaration order inside a labelled block, and either builds the binding or throws
 * a NullPointerException naming the first view it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.R;

/**
 * Binding for the end-of-life screen: the background image and the portal and registration
 * buttons.
 */
public final class EndOfLifeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView activitySplashBg;

    @NonNull
    public final Button portalButton;

    @NonNull
    public final Button registrationButton;

    private EndOfLifeBinding(@NonNull FrameLayout rootView, @NonNull ImageView activitySplashBg,
            @NonNull Button portalButton, @NonNull Button registrationButton) {
        this.rootView = rootView;
        this.activitySplashBg = activitySplashBg;
        this.portalButton = portalButton;
        this.registrationButton = registrationButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EndOfLifeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into layout params, so
        // whoever attaches getRoot() supplies them.
        return bind(inflater.inflate(R.layout.end_of_life, null, false));
    }

    @NonNull
    public static EndOfLifeBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break out of the labelled block it still holds the
        // id of the view that was missing.
        int id;
        missingId:
        {
            id = R.id.activity_splash_bg;
            ImageView activitySplashBg = ViewBindings.findChildViewById(rootView, id);
            if (activitySplashBg == null) {
                break missingId;
            }
            id = R.id.portal_button;
            Button portalButton = ViewBindings.findChildViewById(rootView, id);
            if (portalButton == null) {
                break missingId;
            }
            id = R.id.registration_button;
            Button registrationButton = ViewBindings.findChildViewById(rootView, id);
            if (registrationButton == null) {
                break missingId;
            }
            // Reached only when all three lookups succeeded. The cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new EndOfLifeBinding((FrameLayout) rootView, activitySplashBg, portalButton,
                    registrationButton);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
