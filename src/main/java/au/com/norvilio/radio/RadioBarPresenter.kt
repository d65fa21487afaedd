/*
 * Turns stream broadcast actions into view state calls and loads a match to build its radio
 * channel list; each result reaches the view only if one is attached.
 */
package au.com.norvilio.radio

import app.result2.ErrorHolder
import app.match.Fixture
import app.core.navigation.BasePresenter
import app.result.ResultObserver
import app.home.MatchesWithScoresUseCase
import javax.inject.Inject

class RadioBarPresenter @Inject constructor(
    private val getMatchUseCase: MatchesWithScoresUseCase
) : BasePresenter<RadioView>(), RadioPresenter {

    override fun onStreamAction(action: String?) {
        // START and BUFFERING both show buffering; null or unknown actions are ignored.
        when (action) {
            "AUDIO_STREAM_START",
            "AUDIO_STREAM_BUFFERING" -> view?.showBuffering()
            "AUDIO_STREAM_PLAYING" -> view?.showPlaying()
            "AUDIO_STREAM_PAUSED" -> view?.showPaused()
            "AUDIO_STREAM_STOPPED" -> view?.showStopped()
        }
    }

    override fun loadChannels(matchId: Long) {
        addDisposable(
            getMatchUseCase.loadMatches(matchId).subscribeWith(object : ResultObserver<Fixture>() {

                override fun onFailure(error: ErrorHolder) {
                    // No action required
                }

                override fun onValueReceived(data: Fixture) {
                    // Broadcasters without streams are dropped, and each kept one uses its last
                    // stream's URL, so streams [a, b] play b. Every item shares the match's id and
                    // tracking data.
                    view?.showChannels(data.radioBroadcasters.filter { it.streams.isNotEmpty() }.map {
                        RadioDataItem(
                            matchId = data.id,
                            title = it.streamTitle,
                            logoUrl = it.logo,
                            streamUrl = it.streams.last().url,
                            trackingValues = data.matchTrackingData
                        )
                    })
                }
            })
        )
    }
}
