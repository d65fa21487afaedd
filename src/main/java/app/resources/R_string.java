package app.resources;

import au.com.norvilio.R;

/** String resources read by the shared UI parts. */
public final class R_string {

    private R_string() {
    }

    public static final int goals = R.string.ui_stat_goals;
    public static final int assists = R.string.ui_stat_assists;
    public static final int shots = R.string.ui_stat_shots;
    public static final int chances_created = R.string.ui_stat_chances_created;
    public static final int crosses = R.string.ui_stat_crosses;
    public static final int passes = R.string.ui_stat_passes;
    public static final int yellow_cards = R.string.ui_stat_yellow_cards;
    public static final int red_cards = R.string.ui_stat_red_cards;
    public static final int saves = R.string.ui_stat_saves;
    public static final int conversion = R.string.ui_stat_conversion;
    public static final int goals_conceded = R.string.ui_stat_goals_conceded;
    public static final int clean_sheets = R.string.ui_stat_clean_sheets;
    public static final int pass_accuracy = R.string.ui_stat_pass_accuracy;
    public static final int fouls_conceded = R.string.ui_stat_fouls_conceded;
    public static final int biography = R.string.ui_biography;
    public static final int defaultWebUrl = R.string.ui_default_web_url;
    public static final int splash_version_error_title = R.string.splash_version_error_title;
    public static final int splash_version_error_message = R.string.splash_version_error_message;
    public static final int splash_version_error_positive_button = R.string.splash_version_error_positive_button;
    public static final int fixtures = R.string.matches_fixtures;
    public static final int results = R.string.matches_results;
    public static final int national_teams_title = R.string.matches_national_teams_title;
    public static final int season_title_format = R.string.matches_season_title_format;
    public static final int basic_label_hint = R.string.stats_hint_played;
    public static final int basic_value_hint = R.string.stats_hint_points;
    public static final int info_view_hint = R.string.stats_hint_won;
    public static final int draw_view_hint = R.string.stats_hint_drawn;
    public static final int home_view_hint = R.string.stats_hint_goals_for;
    public static final int away_view_hint = R.string.stats_hint_goals_against;
    public static final int points_view_hint = R.string.stats_hint_goal_difference;
    public static final int form_view_hint = R.string.stats_hint_form;
    public static final int emptyStatTeamName = R.string.stats_empty_team_name;
    public static final int emptyStatValue = R.string.stats_empty_value;
    public static final int no_stat_player = R.string.stats_empty_player;
    public static final int no_stat_value = R.string.stats_empty_value;
    public static final int teamStatsTitle = R.string.stats_team_stats_title;
    public static final int seasonFormat = R.string.G;
    public static final int favourites_title = R.string.news_favourites_title;
    public static final int favourites_subtitle = R.string.news_favourites_subtitle;
    public static final int favourites_banner_title = R.string.news_favourites_banner_title;
    public static final int favourites_banner_message = R.string.news_favourites_banner_message;
    public static final int stream_buffering = R.string.lead_stream_buffering;
    public static final int stream_playing = R.string.lead_stream_playing;
    public static final int stream_paused = R.string.lead_stream_paused;
    public static final int stream_unavailable = R.string.lead_stream_unavailable;
    public static final int action_stop = R.string.lead_action_stop;
    public static final int action_pause = R.string.lead_action_pause;
    public static final int action_play = R.string.lead_action_play;
    public static final int radio_channel_dialog_title = R.string.lead_radio_channel_dialog_title;
    public static final int radio_status_buffering = R.string.lead_radio_status_buffering;
    public static final int radio_status_playing = R.string.lead_radio_status_playing;
    public static final int radio_status_paused = R.string.lead_radio_status_paused;
    public static final int bannerAdUnitId = R.string.lead_banner_ad_unit_id;
    public static final int interstitialAdUnitId = R.string.lead_interstitial_ad_unit_id;
    public static final int deepLinkVideoHost = R.string.lead_deep_link_video_host;
}
