/*
 * Exposes ten drawable resource ids as static constants whose names differ from the resource
 * names, such as ic_radio for lead_ic_radio. They are a team placeholder, four lead icons (radio,
 * stop, pause, play) and five row icons, and the private constructor blocks instantiation.
 */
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
    public static final int ic_general_location = R.drawable.rows_ic_general_location;
    public static final int ic_sign_in = R.drawable.rows_ic_sign_in;
    public static final int ic_hide_match_scores = R.drawable.rows_ic_hide_match_scores;
    public static final int ic_odds_age_check = R.drawable.rows_ic_odds_age_check;
    public static final int ic_odds_show = R.drawable.rows_ic_odds_show;
}
