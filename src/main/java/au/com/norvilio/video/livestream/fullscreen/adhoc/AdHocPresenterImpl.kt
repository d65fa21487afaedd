/*
 * Turns stream ids pushed by loadStream into loadVideo calls on the attached view and runs a
 * periodic refresh ticker alongside. init subscribes once to a BehaviorSubject. Each id then shows
 * loading and fetches video settings. The result either loads the video or hides loading and
 * reports the error. Subscriptions are registered through addDisposable from the base tracking
 * presenter.
 */
package au.com.norvilio.video.livestream.fullscreen.adhoc

import app.tracking.brightcove.FavouritesTrackingPresenter
import app.ui.extensions2.subscribeResult
import app.ui.extensions2.subscribeWithCallbacks as subscribeSafe
import favourites.FavouritesUseCase
import app.home.PollingTimerUseCase
import app.home.PreferredUserIdUseCase
import app.home.UserIdentifiersUseCase
import app.home.VideoSettingsUseCase
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.subjects.BehaviorSubject
import app.model2.VideoSource
import app.progress.VideoProgressInteractor
import app.rx.mapSingleResult

class AdHocPresenterImpl(
    private val autoRefreshUseCase: PollingTimerUseCase,
    private val videoSettingsUseCase: VideoSettingsUseCase,
    favouritesUseCase: FavouritesUseCase,
    idForTrackingUseCase: PreferredUserIdUseCase,
    telstraMobileIdsUseCase: UserIdentifiersUseCase,
    videoProgressUseCase: VideoProgressInteractor,
) : FavouritesTrackingPresenter<AdHocView>(
    favouritesUseCase = favouritesUseCase,
    idForTrackingUseCase = idForTrackingUseCase,
    telstraMobileIdsUseCase = telstraMobileIdsUseCase,
    videoProgressUseCase = videoProgressUseCase
), AdHocPresenter {

    private var disposable: Disposable? = null
    private var refreshDisposable: Disposable? = null
    /**
     * A BehaviorSubject keeps the latest id, so an id pushed before init subscribes is still
     * delivered.
     */
    private val streamIdSubject: BehaviorSubject<String> = BehaviorSubject.create()

    override fun init() {
        addDisposable(
            streamIdSubject
                .doOnNext { view?.showLoading() }
                .flatMapSingle { streamId ->
                    videoSettingsUseCase.getVideoSettings("Ad Hoc").mapSingleResult {
                        VideoSource.Stream(streamId, it)
                    }
                }
                .subscribeResult(
                    onSuccess = { videoSource ->
                        disposable?.dispose()
                        disposable = null
                        view?.loadVideo(videoSource.streamId, videoSource.settings)
                    },
                    onError = {
                        view?.hideLoading()
                        view?.showError(it)
                    },
                )
        )
    }

    override fun loadStream(streamId: String) {
        // Each call replaces the previous periodic ticker with a new one, so only one refresh
        // stream runs at a time.
        streamIdSubject.onNext(streamId)
        refreshDisposable?.dispose()
        // Ticks every AUTO_REFRESH_TIME seconds, 20 here, each calling onRefresh on the view if
        // one is attached.
        val ticker = autoRefreshUseCase.periodicTicks(AUTO_REFRESH_TIME, TimeUnit.SECONDS)
            .subscribeSafe({ view?.onRefresh() })
        refreshDisposable = ticker
        // Also registered with the base presenter; refreshDisposable is kept only so the next call
        // can dispose it.
        addDisposable(ticker)
    }

    companion object {
        private const val AUTO_REFRESH_TIME = 20L
    }
}
