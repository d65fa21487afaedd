/*
 * Drives the match screen and keeps the current match id in a subject. It reloads the match
 * whenever the id or a score event arrives, turns clicked matches into radio stream choices and
 * publishes score events on a timer. Every subscription made in load and showMatchScores is handed
 * to addDisposable.
 */
package app.match.pager

import app.analytics.Analytics
import app.core.navigation.BasePresenter
import app.eventbus.ClickEvent
import app.eventbus.EventBus
import app.eventbus.ScoreEvent
import app.home.MatchesWithScoresUseCase
import app.home.PollingTimerUseCase
import app.home.ShowMatchScoresUseCase
import app.analytics.ScreenEvents
import app.ui.extensions2.subscribeResult
import app.ui.extensions2.subscribeWithCallbacks
import au.com.norvilio.radio.RadioDataItem
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import java.util.concurrent.TimeUnit

class MatchCentreMasterPresenterImpl @Inject constructor(
    private val autoRefreshUseCase: PollingTimerUseCase,
    private val getMatchUseCase: MatchesWithScoresUseCase,
    private val showMatchScoresUseCase: ShowMatchScoresUseCase
) :
    BasePresenter<MatchCentreMasterView>(), MatchCentreMasterPresenter {

    /**
     * Replays the latest id to new subscribers, so load and showMatchScores still get it when
     * setMatchId ran earlier.
     */
    private val matchIdSubject = BehaviorSubject.create<Long>()

    override fun setMatchId(matchId: Long) {
        matchIdSubject.onNext(matchId)
    }

    override fun load() {
        // startWith emits one score event up front, so the first load fires as soon as an id
        // exists instead of waiting for the bus.
        val matchResults = Observable.combineLatest(
            matchIdSubject,
            EventBus.listen(ScoreEvent::class.java).startWith(ScoreEvent)
        ) { id, _ -> id }.switchMap {
            getMatchUseCase.loadMatches(it)
        }

        matchResults.subscribeResult({ match ->
            view?.showMatch(match)
        }, { error ->
            view?.showError(error)
        }).apply(this::addDisposable)

        EventBus.listen(ClickEvent::class.java).flatMapSingle { clickEvent ->
            Single.just(clickEvent.match)
        }.apply {
            // Only broadcasters with at least one stream are offered, each using its first
            // stream's URL; an empty result is still tracked and passed to showRadioOptions.
            subscribeWithCallbacks({ match ->
                match.radioBroadcasters.filter { it.streams.isNotEmpty() }.map { broadcaster ->
                    RadioDataItem(
                        matchId = match.id,
                        title = broadcaster.streamTitle,
                        logoUrl = broadcaster.logo,
                        streamUrl = broadcaster.streams.first()
                            .url,
                        trackingValues = match.matchTrackingData
                    )
                }
                    .apply { Analytics.track(ScreenEvents.RadioRequested) }
                    .let { items ->
                        view?.showRadioOptions(items)
                    }
            }).apply { addDisposable(this) }
        }

        // Each tick publishes a ScoreEvent, which the combineLatest above turns into a reload.
        autoRefreshUseCase.delayedTick(
                30L,
                TimeUnit.SECONDS
            ).subscribeWithCallbacks({
            EventBus.publish(ScoreEvent)
        }).apply(this::addDisposable)
    }

    override fun showMatchScores() {
        // Takes the current id replayed by matchIdSubject.
        matchIdSubject
            .flatMapCompletable {
                showMatchScoresUseCase.showScores(it)
            }
            .subscribe()
            .apply(this::addDisposable)
    }

}
