package nav;

import au.com.norvilio.R;

/** Animations of the navigation-graph screens. */
public final class NavAnimations {
    public static final int enter = R.anim.activity_enter_from_right;
    public static final int exit = R.anim.activity_exit_to_left;
}
