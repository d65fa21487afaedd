package app.constants

import au.com.norvilio.R

/** Analytics ids of the article screen: the screen, and the keys of the data it sends. */
object Constants {
    val SCREEN_ARTICLE_DETAIL = R.id.news_analytics_article_screen
    val VIDEO_ID = R.id.news_analytics_content_id
    val VIDEO_TITLE = R.id.news_analytics_content_title
    val VIDEO_CATEGORY = R.id.news_analytics_content_category
    val lineupsScreen = R.id.matchtab_analytics_lineups_screen
    val trackingScreen = R.id.matchtab_analytics_team_stats_screen

    // The video players' analytics: events, the screen of an on-demand video and the area it is in.
    val SEEKBAR_DRAG = R.id.videotab_analytics_seekbar_drag
    val REPLAY = R.id.videotab_analytics_replay
    val SEEK_BACKWARD = R.id.videotab_analytics_seek_backward
    val SEEK_FORWARD = R.id.videotab_analytics_seek_forward
    val PLAYBACK_SPEED = R.id.videotab_analytics_playback_speed
    val VOD_VIDEO_TITLE = R.id.videotab_analytics_vod_screen
    val DATA_KEY_MATCH_CENTRE_VIEW = R.id.videotab_analytics_area
    const val VOD_AREA_LABEL = "video on demand"
}
