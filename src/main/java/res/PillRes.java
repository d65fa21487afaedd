/*
 * Maps each state of the match centre's status pill to a drawable id, so callers pick a background
 * by state name.
 */
package res;

import au.com.norvilio.R;

/** Backgrounds of the match centre's status pill, one per match state. */
public final class PillRes {

    /**
     * Private, because the class only holds constants.
     */
    private PillRes() {
    }

    public static final int bg_pill_upcoming = R.drawable.bindings_pill_background_default;
    public static final int bg_pill_live = R.drawable.bindings_pill_background_live;
    public static final int bg_pill_live_restricted = R.drawable.bindings_pill_background_live_pending;
    public static final int bg_pill_complete = R.drawable.bindings_pill_background_complete;
    public static final int bg_pill_cancelled = R.drawable.bindings_pill_background_inactive;
}
