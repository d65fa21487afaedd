/*
 * Holds the main screen's views: a LinearLayout root, the FrameLayout that hosts screens, a
 * ViewGroup for the banner ad, a ViewAnimator at the bottom and a BottomNavigationView. inflate
 * inflates without a parent and hands the root to bind. bind looks the four children up in order
 * through a labelled block and throws a NullPointerException naming the first missing one. The
 * binding is built only when all four are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import au.com.norvilio.R;

/**
 * Binding for the main screen: the screen container, the banner ad container, the bottom
 * switcher (child 0 the tabs, child 1 the radio bar) and the bottom navigation.
 */
public final class MainBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout screenContainer;

    /**
     * Typed as a plain ViewGroup, so the layout may use any container type for this id.
     */
    @NonNull
    public final ViewGroup adContainer;

    /**
     * As a ViewAnimator it shows one child at a time, chosen with setDisplayedChild; the child
     * order comes from the layout.
     */
    @NonNull
    public final ViewAnimator bottomSwitcher;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    private MainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout screenContainer,
            @NonNull ViewGroup adContainer, @NonNull ViewAnimator bottomSwitcher,
            @NonNull BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.screenContainer = screenContainer;
        this.adContainer = adContainer;
        this.bottomSwitcher = bottomSwitcher;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.main, null, false));
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it names the view that failed. For
        // example, if screen_container and ad_container are found but bottom_switcher is not, id
        // holds bottom_switcher's id when the throw runs.
        int id;
        missingId:
        {
            id = R.id.screen_container;
            FrameLayout screenContainer = ViewBindings.findChildViewById(rootView, id);
            if (screenContainer == null) {
                break missingId;
            }
            id = R.id.ad_container;
            ViewGroup adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.bottom_switcher;
            ViewAnimator bottomSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (bottomSwitcher == null) {
                break missingId;
            }
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }
            // The cast to LinearLayout throws ClassCastException if the root of main is another
            // type.
            return new MainBinding((LinearLayout) rootView, screenContainer, adContainer,
                    bottomSwitcher, bottomNavigation);
        }
        // Only reachable by a break out of the block above, since the block otherwise ends in
        // return.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
