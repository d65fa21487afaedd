/*
 * Builds a MatchInfo stream for one match id. MatchesWithScoresUseCase supplies the fixture, and
 * switchMapResult pairs each fixture with the config details and the should-show-odds flag. The
 * merged Success value is then delivered through observeOnObservable.
 */
package app.home

import javax.inject.Inject

import app.match.Fixture
import app.model.MatchContent
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnObservable
import app.rx.switchMapResult
import io.reactivex.Observable

class MatchInfoInteractor @Inject constructor(
    private val getMatchUseCase: MatchesWithScoresUseCase,
    private val getOddsDetailsUseCase: AppConfigUseCase2,
    private val shouldShowOddsUseCase: ShouldShowOddsUseCase,
    private val schedulerProvider: Streams
) {
    /**
     * combineLatest emits only after both the config details and the odds flag have each emitted
     * once, and it emits again whenever either one changes.
     */
    fun loadMatchInfo(id: Long) = getMatchUseCase.loadMatches(id)
        .switchMapResult { match ->
            Observable.combineLatest(
                getOddsDetailsUseCase.observeConfigResult().toObservable(),
                shouldShowOddsUseCase.shouldShowOddsForMatch(match),
                { oddsDetails, shouldShowOdds -> combineMatchInfo(match, oddsDetails, shouldShowOdds) }
            )
        }
        .observeOnObservable(schedulerProvider)

    /**
     * The merge always produces a Success, because both inner values are already plain values at
     * this point.
     */
    private fun combineMatchInfo(match: Fixture, oddsDetails: MatchContent.Details, shouldShowOdds: Boolean) =
        Result.Success(MatchInfo(match, oddsDetails, shouldShowOdds))

    data class MatchInfo(
        val match: Fixture,
        val oddsDetails: MatchContent.Details,
        val shouldShowOdds: Boolean
    )
}
