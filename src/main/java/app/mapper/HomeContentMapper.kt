/*
 * Assembles the home screen entity from the raw home content. Each section is handed to its own
 * injected mapper, and null lists for matches and standings are replaced by empty ones.
 */
package app.mapper

import javax.inject.Inject

import app.model2.HomeContentEntity
import au.com.norvilio.data.models.HomeContent

class HomeContentMapper @Inject constructor(
    private val matchEntityMapper: FixtureMapper,
    private val articleEntityMapper: ArticleEntityMapper,
    private val videoEntityMapper: VideoEntityMapper,
    private val promoEntityMapper: PromoItemMapper,
    private val ladderMapper: StandingsMapper
) {
    fun buildHomeEntity(from: HomeContent, isPersonalised: Boolean): HomeContentEntity {

        // When personalised, missing personalised news falls back to featured news. Then the same
        // featured list appears both as personalisedNews and as aroundTheNetworkNews. When not
        // personalised, the personalised value is passed through as is, even if it is null. Videos
        // follow the same rule.
        val effectivePersonalisedNews = if (isPersonalised) from.personalisedNews ?: from.featuredNews else from.personalisedNews
        val effectivePersonalisedVideos = if (isPersonalised) from.personalisedVideo ?: from.featuredVideo else from.personalisedVideo
        return HomeContentEntity(
            matchEntityMapper.fromUpcomingMatches(from.upcomingMatches ?: emptyList()),
            personalisedNews = articleEntityMapper.mapList(effectivePersonalisedNews),
            personalisedVideo = videoEntityMapper.mapList(effectivePersonalisedVideos),
            aroundTheNetworkNews = articleEntityMapper.mapList(from.featuredNews),
            ladders = ladderMapper.mapCondensedStandingsList(from.condensedStandings ?: emptyList()),
            featuredPromo = promoEntityMapper.mapList(from.featuredPromo?.items)
        )
        }
    }
