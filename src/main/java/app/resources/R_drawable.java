package app.resources;

import au.com.norvilio.R;

/** Drawables of the stat rows. */
public final class R_drawable {

    private R_drawable() {
    }

    public static final int teamPlaceholder = R.drawable.stats_team_placeholder;
}
