/*
 * Builds the ad and playback setup for an on-demand video and passes it to the attached view.
 * loadVideo zips the publisher's video settings with the first adult-ads flag into a
 * VideoSource.OnDemand, then sets the pre-roll ad tag and selects the video. It also subscribes to
 * refreshSubject, so each later onStart call fetches the video's publisher tag and sends it to the
 * view. Both subscriptions are registered through addDisposable.
 */
package au.com.norvilio.video.ondemand

import app.tracking.brightcove.FavouritesTrackingPresenter
import app.ui.extensions2.subscribeSingleResult
import app.ui.extensions2.subscribeWithCallbacks
import favourites.FavouritesUseCase
import app.model2.VideoEntity as Video
import app.model2.VideoSettingsEntity
import app.model2.VideoSource
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import app.progress.VideoProgressInteractor
import app.result2.Result
import app.home.PreferredUserIdUseCase
import app.home.PublisherTagUseCase
import app.home.UserIdentifiersUseCase
import app.home.UserSettingsUseCase2
import javax.inject.Inject
import app.home.VideoSettingsUseCase

class OnDemandPresenter @Inject constructor(
    private val videoSettingsUseCase: VideoSettingsUseCase,
    private val shouldShowAdultAdsUseCase: UserSettingsUseCase2,
    private val originUseCase: PublisherTagUseCase,
    favouritesUseCase: FavouritesUseCase,
    idForTrackingUseCase: PreferredUserIdUseCase,
    telstraMobileIdsUseCase: UserIdentifiersUseCase,
    videoProgressUseCase: VideoProgressInteractor
) : FavouritesTrackingPresenter<VideoView>(
        favouritesUseCase,
        idForTrackingUseCase,
        telstraMobileIdsUseCase,
        videoProgressUseCase
    ),
    VideoPresenter {

    /**
     * Emits on each onStart; a PublishSubject replays nothing, so an onStart before loadVideo has
     * subscribed starts no lookup.
     */
    private val refreshSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun loadVideo(video: Video, publisher: String) {
        view?.showLoading()

        val videoSettings = videoSettingsUseCase.getVideoSettings(publisher)
        // firstOrError keeps only the first emitted flag so the zip gets a single value; a source
        // that completes empty becomes an error.
        val shouldShowAdultAds = shouldShowAdultAdsUseCase.observeShowScores().firstOrError()

        // Pre-roll is always enabled for on-demand videos; only the adult flag varies
        val combineFlags: (Result<VideoSettingsEntity>, Boolean) -> Result<VideoSource.OnDemand> =
            { videoResult, showAdultAds ->
                when (videoResult) {
                    is Result.Success -> Result.Success(
                        VideoSource.OnDemand(
                            true,
                            showAdultAds,
                            videoResult.data
                        )
                    )
                    is Result.Failure -> Result.Failure(videoResult.error)
                }
            }

        // zip waits for both singles; an error in either fails the result, and a settings Failure
        // is carried through as a Failure.
        val videoSource = Single.zip(videoSettings, shouldShowAdultAds, combineFlags)
        addDisposable(videoSource.subscribeSingleResult({
            val settings = it.settings
            // combineFlags always passes true for pre-roll, so this branch runs on every success.
            if (it.showPreRoll) {
                // format fills only the two %s slots, cmsid then vid: account id 123 and video id
                // abc end the tag with cmsid=123&vid=abc, and bracketed parts stay as written.
                var adTag = ONDEMAND_AD_TAG_TEMPLATE.format(settings.adsAccountId, video.id)
                if (it.showAdultAds) {
                    adTag += "&cust_params=age%3D18plus"
                }
                view?.setAdTagUrl(adTag)
            }
            view?.onVideoSelected(video, settings)
        }) {
            // Only the failure path hides the loading indicator before showing the error.
            view?.hideLoading()
            view?.showError(it)
        })

        // flatMapSingle runs one publisher-tag lookup per refresh signal and merges the results,
        // so repeated onStart calls each update the origin.
        val origin = refreshSubject.flatMapSingle {
            val originId = video.tag.contentId.toString()
            originUseCase.observePublisherTag(publisher, originId)
        }

        addDisposable(origin.subscribeWithCallbacks({
            view?.setOrigin(it)
        }))
    }

    override fun onStart() {
        // Every origin stream set up by loadVideo receives this signal and fetches its video's
        // publisher tag again.
        refreshSubject.onNext(Unit)
    }

    companion object {
        /**
         * Filled by String.format in loadVideo with the ads account id and the video id.
         */
        private const val ONDEMAND_AD_TAG_TEMPLATE =
            "https://pubads.g.doubleclick.net/gampad/ads?sz=400x300|640x480&" +
                "iu=/NETWORK_CODE/VideoPrerollHUB&impl=s&gdfp_req=1&env=vp&output=vast&" +
                "unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&" +
                "correlator=[timestamp]&cmsid=%s&vid=%s"
    }
}
