/*
 * Builds observable streams of fixture lists, each going through the same chain: a source of
 * Result-wrapped fixtures, then applyOddsFlags sets every fixture's isConfirmed flag, then a
 * filter or sort, then combineMatchInfo bundles the list with odds configuration and an
 * odds-visibility flag into a MatchInfo, and finally observeOnObservable hands delivery to
 * schedulerProvider. The five public loaders differ only in where the fixtures come from and which
 * filtering is applied.
 */
package app.home

import javax.inject.Inject

import app.match.Fixture
import app.match.StreamSource
import app.model.MatchContent
import app.model2.FootballEntity
import app.notification.data.EntitySource
import app.notification.data.FootballDataSource
import app.notification.data.TeamSource
import app.result2.Result
import app.result2.Streams
import app.rx.mapResult
import app.rx.observeOnObservable
import app.rx.switchMapResult
import io.reactivex.Observable

class MatchesInteractor @Inject constructor(
	private val matchesRepository: TeamSource,
	private val getOddsDetailsUseCase: AppConfigUseCase2,
	private val shouldShowOddsUseCase: ShouldShowOddsUseCase,
	private val getMatchesToShowScoresUseCase: MatchScoresUseCase,
	private val getUserSettingsUseCase: UserSettingsUseCase,
	private val appConfigRepository: FootballDataSource,
	private val favouritesRepository: EntitySource,
	private val schedulerProvider: Streams
) {

	fun loadMatchesInRange(
		startDate: Long,
		endDate: Long,
		seasonId: Long
	): Observable<Result<MatchInfo>> {
		// No type filter is applied here, only an ascending sort by start time.
		return matchesRepository.fetchTeamPlayers(startDate, endDate, seasonId)
			.applyOddsFlags()
			.mapResult { matches -> matches.sortedBy { it.startTime } }
			.combineMatchInfo()
			.observeOnObservable(schedulerProvider)
	}

	fun loadMatchesByType(
		matchType: MatchType,
		competitionId: Long
	): Observable<Result<MatchInfo>> {
		// Keeps only the matches whose competition is one of the filterables
		return Observable.combineLatest(
			matchesRepository.fetchTeamSquad(competitionId),
			appConfigRepository.getCompetitions().toObservable()
		) { matches: Result<List<Fixture>>, filterables: List<FootballEntity> ->
			when (matches) {
				is Result.Success -> {
					// A fixture with a null competition gives a null left side, so it is kept only
					// if some filterable also has a null id; an empty filterables list empties the
					// result. combineLatest rebuilds this list whenever either source emits.
					Result.Success(
						matches.data.filter { entity ->
							filterables.any { filterTeam ->
								entity.competition?.id == filterTeam.id
							}
						}
					)
				}
				is Result.Failure -> matches
			}
		}
			.applyOddsFlags()
			.mapResult { matchEntities -> filterAndSort(matchEntities, matchType) }
			.combineMatchInfo()
			.observeOnObservable(schedulerProvider)
	}

	/**
	 * This is the same chain as loadMatchesByType without the competition filter.
	 */
	fun loadMatchesOfTypeNoFavourites(
		matchType: MatchType,
		competitionId: Long
	): Observable<Result<MatchInfo>> {
		return matchesRepository.fetchTeamSquad(competitionId)
			.applyOddsFlags()
			.mapResult { matchEntities ->
				filterAndSort(matchEntities, matchType)
			}
			.combineMatchInfo()
			.observeOnObservable(schedulerProvider)
	}

	fun loadFavourites(): Observable<Result<MatchInfo>> {
		// The names of the non-DomesticTeam competitions are passed to fetchTeamsByIds. flatMap
		// keeps earlier fetches alive when the competitions emit again, whereas
		// loadFavouriteMatchesByType uses switchMap.
		return appConfigRepository.getCompetitions().toObservable()
			.map { it.filterNot { entity -> entity is FootballEntity.DomesticTeam } }
			.map { it.map { favourite -> favourite.name } }
			.flatMap { names ->
				matchesRepository.fetchTeamsByIds(names)
			}
			.applyOddsFlags()
			.mapResult { matchEntities ->
				// Only matches that have a live stream id
				matchEntities.filter {
					// A fixture whose liveStream is some other StreamSource, or whose id is empty
					// or only whitespace such as "  ", is dropped.
					it.liveStream is StreamSource.LiveStream &&
						(it.liveStream as StreamSource.LiveStream).liveStreamId.isNotBlank()
				}
			}
			.combineMatchInfo()
			.observeOnObservable(schedulerProvider)
	}

	/**
	 * switchMap cancels the fetch for the previous names whenever favourites or competitions
	 * change.
	 */
	fun loadFavouriteMatchesByType(matchType: MatchType): Observable<Result<MatchInfo>> {
		// Falls back to the filterables when there are no favourites
		return Observable.combineLatest(
			favouritesRepository.loadEntities(),
			appConfigRepository.getCompetitions().toObservable()
		) { favourites: List<FootballEntity>, filterables: List<FootballEntity> ->
			favourites.takeUnless { it.isEmpty() } ?: filterables
		}
			.map { filterables ->
				filterables.filterNot { entity -> entity is FootballEntity.DomesticTeam }
			}
			.map { it.map { favourite -> favourite.name } }
			.switchMap { names ->
				matchesRepository.fetchTeamsByIds(names)
			}
			.applyOddsFlags()
			.mapResult { matchEntities -> filterAndSort(matchEntities, matchType) }
			.combineMatchInfo()
			.observeOnObservable(schedulerProvider)
	}

	/**
	 * Live fixtures fall into both FIXTURES and RESULTS. RESULTS is sorted newest first and the
	 * other two types oldest first.
	 */
	private fun filterAndSort(matchEntities: List<Fixture>, matchType: MatchType): List<Fixture> {
		return when (matchType) {
			MatchType.FIXTURES -> matchEntities
				.filter {
					it is Fixture.Upcoming ||
						it is Fixture.Staging ||
						it is Fixture.Live
				}.sortedBy { it.startTime }
			MatchType.RESULTS -> matchEntities
				.filter {
					it is Fixture.Complete ||
						it is Fixture.Live ||
						it is Fixture.Postponed ||
						it is Fixture.Abandoned
				}.sortedByDescending { it.startTime }
			MatchType.LIVE -> matchEntities
				.filterIsInstance<Fixture.Live>()
				.sortedBy { it.startTime }
		}
	}

	/**
	 * Each new upstream list cancels the inner stream for the previous one, and any change in the
	 * score list or user settings re-emits the same list.
	 */
	private fun Observable<Result<List<Fixture>>>.applyOddsFlags(): Observable<Result<List<Fixture>>> {
		return switchMapResult { matches ->
			Observable.combineLatest(
				getMatchesToShowScoresUseCase.getMatchScores(),
				getUserSettingsUseCase.observeUserSettings()
			) { matchesToShow, general ->
				matches.map { match ->
					match.apply {
						// apply changes the Fixture objects themselves rather than copies. The
						// flag is true only when settings are enabled and the id is absent from
						// matchesToShow; for example, id 7 in that list always gives false.
						isConfirmed = match.id !in matchesToShow && general.isEnabled
					}
				}
			}.map { Result.Success(it) }
		}
	}

	/**
	 * A new MatchInfo is built each time either the odds configuration or the shouldShowOdds
	 * stream emits for the current list.
	 */
	private fun Observable<Result<List<Fixture>>>.combineMatchInfo(): Observable<Result<MatchInfo>> {
		return switchMapResult { matches ->
			Observable.combineLatest(
				getOddsDetailsUseCase.observeConfigResult().toObservable(),
				shouldShowOddsUseCase.shouldShowOddsForMatches(matches)
			) { oddsDetails, shouldShowOdds ->
				Result.Success(
					MatchInfo(
						oddsDetails = oddsDetails,
						shouldShowOdds = shouldShowOdds,
						matches = matches
					)
				)
			}
		}
	}

	enum class MatchType {
		FIXTURES, RESULTS, LIVE
	}

	/**
	 * This is the value emitted to callers, holding the filtered fixtures with the odds data they
	 * share.
	 */
	data class MatchInfo(
		val matches: List<Fixture>,
		val oddsDetails: MatchContent.Details,
		val shouldShowOdds: Boolean
	)
}
