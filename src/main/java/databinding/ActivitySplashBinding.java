/*
 * Holds the splash layout's root and its one image view. inflate creates the layout and hands it
 * to bind, where the lookup and checks happen, so both entry points fail the same way on a bad
 * layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.R;

/**
 * Binding for the splash screen: a FrameLayout root holding the full-screen background image.
 */
public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView activitySplashBg;

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView activitySplashBg) {
        this.rootView = rootView;
        this.activitySplashBg = activitySplashBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root comes back unattached and its own
        // layout_ attributes are not applied.
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id = R.id.activity_splash_bg;
        ImageView activitySplashBg = ViewBindings.findChildViewById(rootView, id);
        if (activitySplashBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        // A root that is not a FrameLayout fails this cast, even though the image was already
        // found.
        return new ActivitySplashBinding((FrameLayout) rootView, activitySplashBg);
    }
}
