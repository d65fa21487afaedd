/*
 * Decides whether betting odds should be shown, as a stream of booleans. A fixture is resolved to
 * a FootballEntity by matching its publisher against competition names. That entity's flag is the
 * AND of three live inputs: the app config (odds display on, and this competition and season
 * listed as betting enabled), the OddsShow preference from ToggleSource, and whether the latest
 * app event is an IdleEvent. An error in that combination turns into false.
 */
package app.home

import javax.inject.Inject

import app.events.AppEvent
import app.events.AppEventBus
import app.match.Fixture
import app.model2.AppConfigEntity
import app.model2.FootballEntity
import app.model2.PreferenceSetting
import app.model2.getCompetitionId
import app.notification.data.FootballDataSource
import app.notification.data.ToggleSource
import app.result2.Result
import app.result2.Streams
import app.rx.mapSingleResult
import app.rx.observeOnObservable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3

class ShouldShowOddsUseCase @Inject constructor(
    private val appConfigRepository: FootballDataSource,
    private val userSettingsRepository: ToggleSource,
    private val schedulerProvider: Streams
) {
    /**
     * If no competition is named after the match's publisher, the stream is a single false, and
     * config and settings are never consulted.
     */
    fun shouldShowOddsForMatch(match: Fixture): Observable<Boolean> =
        appConfigRepository.getCompetitions()
            .flatMapObservable { competitions ->
                FilterableMatchFinder(match)(competitions)?.let { shouldShowOddsForEntity(it) } ?: Observable.just(false)
            }

    fun shouldShowOddsForMatches(matches: List<Fixture>): Observable<Boolean> {
        // Only the first upcoming fixture that carries odds decides the answer; for example, [past
        // fixture, Upcoming without odds, Upcoming with odds] picks the third one.
        val upcomingMatchWithOdds = matches.firstOrNull { it is Fixture.Upcoming && it.odds != null }

        return when (upcomingMatchWithOdds) {
            null -> Observable.just(false)
            else -> shouldShowOddsForMatch(upcomingMatchWithOdds)
        }
    }

    /**
     * combineLatest waits until all three sources have emitted, then recomputes the flag whenever
     * any one of them changes, such as a new app event or a settings update.
     */
    fun shouldShowOddsForEntity(footballEntity: FootballEntity): Observable<Boolean> =
        Observable.combineLatest(
            checkConfigForEntity(footballEntity).toObservable(),
            observeUserSettings(),
            observeLoginEvents(),
            Function3 { isEnabledInConfig, isEnabledInSettings, isLoggedIn ->
                combineFlags(isEnabledInConfig, isEnabledInSettings, isLoggedIn)
            }
        )

            .onErrorReturn(ErrorToFalseMapper)
            .observeOnObservable(schedulerProvider)

    private fun combineFlags(isEnabledInConfig: Boolean, isEnabledInSettings: Boolean, isLoggedIn: Boolean) =
        isEnabledInConfig && isEnabledInSettings && isLoggedIn

    private fun checkConfigForEntity(footballEntity: FootballEntity): Single<Boolean> =
        appConfigRepository.observeConfigs()
            .mapSingleResult(ShowOddsConfigCheck(footballEntity))
            .map(ShowOddsValueMapper)

    /**
     * Used by onErrorReturn, so an error from any of the three sources ends the stream with one
     * final false.
     */
    private object ErrorToFalseMapper : (Throwable) -> Boolean {
        override fun invoke(it: Throwable) = false
    }

    /**
     * A config result that is not a Success counts as false rather than propagating as an error.
     */
    private object ShowOddsValueMapper : (Result<Boolean>) -> Boolean {
        override fun invoke(showOdds: Result<Boolean>) = showOdds is Result.Success && showOdds.data
    }

    private class ShowOddsConfigCheck(private val footballEntity: FootballEntity) : (AppConfigEntity) -> Boolean {
        override fun invoke(config: AppConfigEntity): Boolean {
            val bettingIntegration = config.bettingIntegration
            // A missing bettingIntegration or a null oddsDisplay both count as disabled.
            val isOddsDisplayEnabled = bettingIntegration?.oddsDisplay == true
            // Needs one entry that matches both the competition id and the active season; for
            // example, competition 5 listed only for season 11 gives false when the entity's
            // active season is 12.
            val areOddsEnabledForCompetition = bettingIntegration?.bettingEnabledSeasons
                ?.firstOrNull { it.competition == footballEntity.getCompetitionId() && it.season == footballEntity.activeSeasonId } != null

            return isOddsDisplayEnabled && areOddsEnabledForCompetition
        }
    }

    private fun observeUserSettings() =
        userSettingsRepository.getEmailState().map(FlagExtractor)

    private object FlagExtractor : (PreferenceSetting.OddsShow) -> Boolean {
        override fun invoke(it: PreferenceSetting.OddsShow) =
            it.isEnabled
    }

    private fun observeLoginEvents() =
        AppEventBus.observeEvents().map(EventTypeCheck)

    /**
     * True only while the most recent bus event is an IdleEvent, so any other event type turns the
     * combined flag false until another IdleEvent arrives.
     */
    private object EventTypeCheck : (AppEvent) -> Boolean {
        override fun invoke(event: AppEvent) = event is AppEvent.IdleEvent
    }

    /**
     * Compares the fixture's publisher with the entity name only, by exact equality; if several
     * entities match, the first one wins.
     */
    private class FilterableMatchFinder(private val match: Fixture) : (List<FootballEntity>) -> FootballEntity? {
        override fun invoke(filterables: List<FootballEntity>): FootballEntity? {
            return filterables.firstOrNull {
                it.name == match.publisher
            }
        }
    }
}
