package app.resources;

import au.com.norvilio.R;

/** Drawables of the stat rows. */
public final class R_drawable {

    private R_drawable() {
    }

    public static final int teamPlaceholder = R.drawable.stats_team_placeholder;
    public static final int ic_radio = R.drawable.lead_ic_radio;
    public static final int ic_stop = R.drawable.lead_ic_stop;
    public static final int ic_pause = R.drawable.lead_ic_pause;
    public static final int ic_play = R.drawable.lead_ic_play;
}
