package strings;

import au.com.norvilio.R;

/** Titles of the fixture lists and the squad; each also names the screen event. */
public final class Constants {

    private Constants() {
    }

    public static final int roundFixturesTitle = R.string.matches_round_fixtures_title;
    public static final int fixturesTitle = R.string.matches_fixtures_title;
    public static final int seasonTitle = R.string.fav_season_title;
    public static final int resultsTitle = R.string.matches_results_title;
    public static final int liveTitle = R.string.matches_live_title;
    public static final int team_squad_title = R.string.squad_title;
}
