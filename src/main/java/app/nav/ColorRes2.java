/*
 * Gives short names to colour resource ids. The prefix of each resource (ui_, account_, fav_,
 * videos_, news_, lead_, matchtab_) shows the area that owns it. Some names are aliases that hold
 * the same id.
 */
package app.nav;

import au.com.norvilio.R;

/** Colour resources of the shared UI parts. */
public final class ColorRes2 {

    /**
     * The private constructor stops the class from being instantiated; it holds constants only.
     */
    private ColorRes2() {
    }

    public static final int background = R.color.ui_background;
    public static final int black = R.color.ui_black;
    public static final int accent = R.color.account_accent;
    public static final int link = R.color.account_link;
    public static final int white = R.color.ui_white;
    public static final int fixturesBackground = R.color.fav_fixtures_background;
    public static final int sportIcon = R.color.fav_sport_icon;
    public static final int sportBackground = R.color.fav_sport_background;
    /**
     * SWIPE_REFRESH, refreshColor and refresh_indicator point at three different resources, so
     * pick the one that belongs to the screen.
     */
    public static final int SWIPE_REFRESH = R.color.refresh_progress;
    public static final int light = R.color.hometab_light;
    /**
     * refresh_color and refreshIndicator hold the same id.
     */
    public static final int refresh_color = R.color.x;
    public static final int refreshIndicator = R.color.x;
    public static final int darkGoalRowBackground = R.color.ui_dark_goal_row_background;
    public static final int goalRowBackground = R.color.ui_goal_row_background;
    public static final int darkRowBackground = R.color.ui_dark_row_background;
    public static final int oddRowBackground = R.color.ui_odd_row_background;
    /**
     * defaultColor and DEFAULT_COLOR hold the same id, so either name gives the same colour.
     */
    public static final int defaultColor = R.color.ui_default_text;
    public static final int DEFAULT_COLOR = R.color.ui_default_text;
    public static final int empty_state_background = R.color.ui_empty_state_background;
    public static final int footerBackground = R.color.ui_footer_background;
    public static final int itemBackground = R.color.ui_item_background;
    public static final int refreshColor = R.color.videos_refresh;
    public static final int playlist_background = R.color.videos_playlist_background;
    public static final int playlist_selected_background = R.color.videos_playlist_selected_background;
    public static final int itemSelected = R.color.news_item_selected;
    public static final int itemDefault = R.color.news_item_default;
    public static final int notification_color = R.color.lead_notification_color;
    public static final int badgeBackground = R.color.lead_badge_background;
    public static final int listBackground = R.color.matchtab_list_background;
    public static final int emptyBackground = R.color.matchtab_empty_background;
    public static final int background_dark = R.color.matchtab_background_dark;
    public static final int background_header = R.color.matchtab_background_header;
    public static final int dark = R.color.matchtab_dark;
    public static final int refresh_indicator = R.color.refresh_indicator;
    /**
     * This id is a drawable resource, not a colour, so it must be loaded as a drawable.
     */
    public static final int summaryBackground = R.drawable.matchtab_summary_background;
    public static final int statsBackground = R.color.matchtab_stats_background;
    public static final int restrictedBackground = R.color.matchtab_restricted_background;
}
