/*
 * Builds the home screen content stream. It picks the football entities to filter by: favourites
 * without domestic teams, or every competition when there are no favourites. It then fetches
 * content for them from PreferenceSource, trims each section and flags upcoming matches from the
 * score and settings streams. observeContent follows favourites changes, onFavouritesEvent serves
 * one explicit selection, and results are delivered on the Streams scheduler.
 */
package app.home

import javax.inject.Inject

import app.model2.FootballEntity
import app.model2.HomeContentEntity
import app.model2.getCompetitionId
import app.notification.data.EntitySource
import app.notification.data.FootballDataSource
import app.notification.data.PreferenceSource
import app.result2.Result
import app.result2.Streams
import app.rx.flatMapResult
import app.rx.mapResult
import app.rx.observeOnObservable
import favourites.FavouriteSelection
import favourites.FavouritesEvent
import ladder.LadderEntity
import io.reactivex.Observable

class HomeContentInteractor @Inject constructor(
    private val homeContentRepository: PreferenceSource,
    private val appConfigRepository: FootballDataSource,
    private val favouritesRepository: EntitySource,
    private val getMatchesToShowScoresUseCase: MatchScoresUseCase,
    private val getUserSettingsUseCase: UserSettingsUseCase,
    private val schedulerProvider: Streams,
) {

    /**
     * Each time the match-score list or the user settings emit, the same homeContent instance is
     * mutated in place and re-emitted as a success. Example: with settings enabled, match 7 absent
     * from the list gets isConfirmed true; if it is listed, or settings are disabled, it gets
     * false.
     */
    private fun Observable<Result<HomeContentEntity>>.setScoreVisibility(matchesUseCase: MatchScoresUseCase, settingsUseCase: UserSettingsUseCase): Observable<Result<HomeContentEntity>> =
        flatMapResult { homeContent ->

            Observable.combineLatest(
                matchesUseCase.getMatchScores(),
                settingsUseCase.observeUserSettings()
            ) { matchesToShow, settings ->
                homeContent.upcomingMatches.forEach { match ->
                    match.isConfirmed = (match.id !in matchesToShow) && settings.isEnabled
                }
                homeContent
            }.map { Result.Success(it) }
        }

    private fun buildContent(filterables: List<FootballEntity>, addFilter: Boolean): Observable<Result<HomeContentEntity>> {

        // Caps per section are 4 news, 5 videos, 5 network news, 5 promos and 1 ladder; upcoming
        // matches are kept whole, and the single ladder is the first one filterMatches returns.
        val homeContent = homeContentRepository.fetchPreferences(filterables, addFilter)
            .mapResult { content ->
                HomeContentEntity(
                    upcomingMatches = content.upcomingMatches,
                    personalisedNews = content.personalisedNews.take(4),
                    personalisedVideo = content.personalisedVideo.take(5),
                    aroundTheNetworkNews = content.aroundTheNetworkNews.take(5),
                    ladders = filterMatches(content.ladders, filterables).take(1),
                    featuredPromo = content.featuredPromo.take(5)
                )
            }

        return homeContent.setScoreVisibility(
            matchesUseCase = getMatchesToShowScoresUseCase,
            settingsUseCase = getUserSettingsUseCase
        )
            .observeOnObservable(schedulerProvider)
    }

    /**
     * Picks, for each of [entities], the first ladder of its competition that has groups.
     * If none is found, all ladders that have groups are returned.
     */
    private fun filterMatches(ladders: List<LadderEntity>, entities: List<FootballEntity>): List<LadderEntity> {
        // Example: entities for competitions 1 and 2, with ladders for 1 (with groups) and 2 (no
        // groups), give just the competition 1 ladder; two entities of one competition yield it
        // twice.
        val filteredLadders = entities
            .mapNotNull { entity ->
                ladders.find {
                    it.competition.id == entity.getCompetitionId() && it.groups.isNotEmpty()
                }
            }
        // Used only when no entity matched, keeping every ladder with groups in source order.
        return filteredLadders.ifEmpty {
            ladders.filter { it.groups.isNotEmpty() }
        }
    }

    private fun observeFilterables(): Observable<List<FootballEntity>> {
        val items = appConfigRepository.getCompetitions().toObservable()
        // Re-emits whenever favourites change, once competitions have arrived; a non-empty
        // favourites list replaces the competition list entirely.
        return Observable.combineLatest(
            items,
            favouritesRepository.loadEntities()
        ) { footballItems, favouriteItems ->
            if (favouriteItems.isEmpty()) {
                footballItems
            } else {
                favouriteItems.filterNot { it is FootballEntity.DomesticTeam }
            }
        }
    }

    fun observeContent(): Observable<Result<HomeContentEntity>> {
        // switchMap drops the content stream for the previous filterables as soon as new ones
        // arrive.
        return observeFilterables()
            .switchMap {
                buildContent(filterables = it, addFilter = true)
            }
            .observeOnObservable(schedulerProvider)
    }

    /**
     * Builds content for the selection of the given favourites event.
     */
    fun onFavouritesEvent(favouritesEvent: FavouritesEvent): Observable<Result<HomeContentEntity>> {
        // Every branch passes addFilter = true; Empty and Unfiltered fall back to the
        // favourites-driven stream of observeContent.
        return when (val favourites = favouritesEvent.selection) {
            is FavouriteSelection.All -> {
                // excludes favourite teams
                val filterables = favourites.favourites.filter { it !is FootballEntity.DomesticTeam }
                buildContent(filterables, addFilter = true)
            }

            is FavouriteSelection.Empty,
            is FavouriteSelection.Unfiltered -> {
                observeContent()
            }

            is FavouriteSelection.Football -> {
                buildContent(filterables = listOf(favourites.favourite), addFilter = true)
            }
        }
    }

    companion object
}
