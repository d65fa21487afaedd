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
}
