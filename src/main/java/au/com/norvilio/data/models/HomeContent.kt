/*
 * Groups lists of matches, articles, videos and standings with one promo and a timestamp string;
 * every field is nullable.
 */
package au.com.norvilio.data.models

data class HomeContent(
    val upcomingMatches: List<MatchFull>?,
    val featuredNews: List<Article>?,
    val featuredVideo: List<Video>?,
    val personalisedNews: List<Article>?,
    val personalisedVideo: List<Video>?,
    val condensedStandings: List<CondensedStandings>?,
    val featuredPromo: Promo?,
    val timestamp: String?
)
