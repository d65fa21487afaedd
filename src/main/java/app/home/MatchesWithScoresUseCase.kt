/*
 * Loads a team's fixtures and marks each fixture whose score should stay hidden. loadMatches takes
 * the Result stream from TeamSource, and switchMapResult hands fixtures to ScoreVisibilityMapper.
 * The mapper combines the latest chosen-match ids with the hide-scores setting, sets isConfirmed,
 * and wraps the fixture in Result.Success.
 */
package app.home

import javax.inject.Inject

import app.match.Fixture
import app.model2.PreferenceSetting
import app.notification.data.TeamSource
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnObservable
import app.rx.switchMapResult
import io.reactivex.Observable

class MatchesWithScoresUseCase @Inject constructor(private val matchesRepository: TeamSource,
                               private val getMatchesToShowScoresUseCase: MatchScoresUseCase,
                               private val getUserSettingsUseCase: UserSettingsUseCase,
                               private val schedulerProvider: Streams) {

    private fun Observable<Result<Fixture>>.withScoreVisibility(
        matchesToShowScoresUseCase: MatchScoresUseCase,
        userSettingsUseCase: UserSettingsUseCase,
    ): Observable<Result<Fixture>> = switchMapResult(ScoreVisibilityMapper(matchesToShowScoresUseCase, userSettingsUseCase))

    fun loadMatches(teamId: Long): Observable<Result<Fixture>> = matchesRepository
            .fetchTeamMatch(teamId)
            .withScoreVisibility(getMatchesToShowScoresUseCase, getUserSettingsUseCase)
            .observeOnObservable(schedulerProvider)

    class ScoreVisibilityMapper(
        private val matchesToShowScoresUseCase: MatchScoresUseCase,
        private val userSettingsUseCase: UserSettingsUseCase,
    ) : (Fixture) -> Observable<Result<Fixture>> {

        companion object {
            /**
             * Example: with matchesToShow [7] and the setting enabled, match 7 gets isConfirmed
             * false and match 8 gets true; with the setting off, both get false.
             */
            private fun applyVisibility(
                match: Fixture,
                matchesToShow: List<Long>,
                generalSettings: PreferenceSetting.HideMatchScores,
            ): Fixture {
                // Set when the match was not chosen to show its score and the general setting is on
                match.isConfirmed = !matchesToShow.contains(match.id) && generalSettings.isEnabled
                // The fixture is mutated in place, so every emission for one match returns the
                // same object.
                return match
            }
        }

        // combineLatest waits until both sources have emitted, then reapplies visibility on each
        // later emission from either, so a settings change updates the flag without reloading
        // matches.
        override fun invoke(match: Fixture): Observable<Result<Fixture>> = Observable.combineLatest(
            matchesToShowScoresUseCase.getMatchScores(),
            userSettingsUseCase.observeUserSettings(),
        ) { matchesToShow, generalSettings -> applyVisibility(match, matchesToShow, generalSettings) }
            .map(MatchToSuccessMapper)

        object MatchToSuccessMapper : (Fixture) -> Result<Fixture> {

            // This path never builds a non-success Result itself.
            override fun invoke(result: Fixture): Result<Fixture> {
                return Result.Success(result)
            }
        }
    }
}
