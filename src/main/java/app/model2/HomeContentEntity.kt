/*
 * Bundles the home content lists: upcoming fixtures, personalised and network articles, videos,
 * ladders and featured promos.
 */
package app.model2

import app.match.Fixture
import ladder.LadderEntity

data class HomeContentEntity(
    val upcomingMatches: List<Fixture>,
    val personalisedNews: List<ArticleEntity>,
    val personalisedVideo: List<VideoEntity>,
    val aroundTheNetworkNews: List<ArticleEntity>,
    val ladders: List<LadderEntity>,
    val featuredPromo: List<PromoItemEntity>,
)
