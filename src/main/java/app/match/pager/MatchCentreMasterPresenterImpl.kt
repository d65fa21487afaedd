package app.match.pager

import app.analytics.Analytics
import app.core.navigation.BasePresenter
import app.eventbus.ClickEvent
import app.eventbus.EventBus
import app.eventbus.ScoreEvent
import app.home.MatchesWithScoresUseCase
import app.home.PollingTimerUseCase
import app.home.ShowMatchScoresUseCase
import app.screenevents.ScreenEvents
import app.ui.extensions2.subscribeResult
import app.ui.extensions2.subscribeWithCallbacks
import au.com.norvilio.radio.RadioDataItem
import og.q_2
import og.x_2
import oh.a_2
import java.util.concurrent.TimeUnit

class MatchCentreMasterPresenterImpl(
    private val autoRefreshUseCase: PollingTimerUseCase,
    private val getMatchUseCase: MatchesWithScoresUseCase,
    private val showMatchScoresUseCase: ShowMatchScoresUseCase
) :
    BasePresenter<MatchCentreMasterView>(), MatchCentreMasterPresenter {

    /**
     * Holds the id passed to setMatchId, and load combines it with score events.
     */
    private val matchIdSubject = a_2.a1<Long>()

    override fun setMatchId(matchId: Long) {
        matchIdSubject.b(matchId)
    }

    override fun load() {
        // The combiner keeps only the id and drops the event, so each ScoreEvent reloads the same
        // match.
        val matchResults = q_2.n(
            matchIdSubject,
            EventBus.listen(ScoreEvent::class.java).C0(ScoreEvent)
        ) { id, _ -> id }.T {
            getMatchUseCase.loadMatches(it)
        }

        subscribeResult(matchResults, { match ->
            view?.showMatch(match)
        }, { error ->
            view?.showError(error)
        }).apply(this::addDisposable)

        // Only broadcasters with at least one stream are kept, and each uses its first stream's
        // URL. An empty result still reaches the view.
        EventBus.listen(ClickEvent::class.java).c0 { clickEvent ->
            x_2.y(clickEvent.match)
        }.apply {
            subscribeWithCallbacks(this, { match ->
                match.radioBroadcasters.filter { it.streams.isNotEmpty() }.map { broadcaster ->
                    RadioDataItem(
                        matchId = match.id,
                        title = broadcaster.streamTitle,
                        logoUrl = broadcaster.logo,
                        link = broadcaster.streams.first()
                            .url,
                        matchTrackingData = match.matchTrackingData
                    )
                }
                    .apply { Analytics.track(ScreenEvents.RadioRequested) }
                    .let { items ->
                        view?.showRadioOptions(items)
                    }
            }).apply { addDisposable(this) }
        }

        // Publishes ScoreEvent on each tick, which the combined stream above turns into a reload
        // of the current match.
        subscribeWithCallbacks(
            autoRefreshUseCase.delayedTick(
                30L,
                TimeUnit.SECONDS
            )
        ) {
            EventBus.publish(ScoreEvent)
        }.apply(this::addDisposable)
    }

    override fun showMatchScores() {
        matchIdSubject
            .X {
                showMatchScoresUseCase.showScores(it)
            }
            .r()
            .apply(this::addDisposable)
    }

}
