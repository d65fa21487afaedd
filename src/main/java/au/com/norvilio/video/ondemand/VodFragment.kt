/*
 * Plays one on-demand video in the Brightcove player and reports playback to analytics. On view
 * creation it binds the layout and attaches the presenter. It then registers the IMA ad listeners
 * and asks the presenter to load the video stored in the fragment arguments. The arguments hold
 * the video, publisher, match id and tracking values, and every read helper goes back to them. The
 * onVideoSelected and setAdTagUrl callbacks feed the player. Pause, playhead, stop and teardown
 * each send an activity action titled with the current video.
 */
package au.com.norvilio.video.ondemand

import android.os.Bundle
import android.view.View
import analytics.EventDispatcher
import analytics.actions.ActivityAction.Skipback
import analytics.actions.ActivityAction.Skipforward
import analytics.actions.ActivityAction.SuperGoal
import analytics.actions.ActivityAction.Suspended
import app.constants.Constants
import com.brightcove.ima.GoogleIMAComponent as ImaPlugin
import app.model2.VideoEntity
import app.model2.VideoSettingsEntity
import app.tracking.brightcove.BrightcoveContent
import app.ui.binding.VideoPlayerBinding
import app.ui.extensions2.hideView
import app.ui.extensions2.setGone
import app.ui.extensions2.setInvisible
import app.ui.extensions2.showView
import com.brightcove.player.event.EventEmitter
import com.conviva.api.ContentMetadata
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import javax.inject.Inject
import au.com.norvilio.R

class VodFragment : VodFragmentBase(), VideoView {
    @Inject
    public override lateinit var presenter: VideoPresenter

    @Inject
    internal lateinit var tracker: EventDispatcher

    private var adTagUrl: String = ""

    /**
     * Built from the arguments. A missing video gives id "0" and an empty title, and a missing
     * match id gives -1.
     */
    override fun brightcoveContent(): BrightcoveContent =
        BrightcoveContent(readVideoId().toString(), readMatchId(), readTrackingValues(), ContentMetadata.StreamType.VOD, readVideoTitle())

    private fun readVideoId(): Long = readVideo()?.id ?: 0

    private fun readVideoTitle(): String = readVideo()?.name ?: ""

    private fun readMatchId(): Long = arguments?.getLong("match_id", -1) ?: -1

    private fun readPublisher(): String = arguments?.getString("publisher") ?: ""

    /**
     * The as? cast returns null when there are no arguments or when the stored value is not a
     * VideoEntity.
     */
    private fun readVideo(): VideoEntity? = arguments?.getSerializable("video_") as? VideoEntity

    private fun readTrackingValues(): String = arguments?.getString("tracking_values") ?: ""

    /**
     * Passes the caller's publisher, not the publisher stored in the arguments.
     */
    fun playVideo(video: VideoEntity, publisher: String) {
        presenter.loadVideo(video, publisher)
    }

    override fun setOrigin(origin: String) {
        adTracker.setOrigin(origin)
    }

    override fun onPaused(position: Long) {
        tracker.sendActivityAction(
            activity,
            Skipback, readVideoTitle(), "8.2.3",
            delay = position
        )
    }

    override fun onPlayheadUpdate(position: Long) {
        tracker.sendActivityAction(
            activity,
            Skipforward, readVideoTitle(),
            delay = position
        )
    }

    override fun onStopped(position: Long) {
        tracker.sendActivityAction(
            activity,
            SuperGoal, readVideoTitle(),
            delay = position
        )
    }

    /**
     * A saved position is used only once. The player seeks to it (for example 30000) and clears
     * it, so later progress events save currentPosition to the presenter instead.
     */
    override fun onProgress(params: Map<String, Any>) {
        getSavedPosition()?.let { position ->
            videoView.seekTo(position.toInt())
            setSavedPosition(null)
        } ?: run {
            providePresenter().saveProgress(videoView.currentPosition)
        }
    }

    override fun providePresenter(): VideoPresenter {
        return presenter
    }

    override fun layoutResId(): Int {
        return R.layout.video_player
    }

    override fun setupViews() {
        super.setupViews()
        // Remaining time and duration are hidden with setGone, but the loading bar is only made
        // invisible, and that also happens in full screen; a view absent from the layout is
        // skipped.
        videoView.findViewById<View>(R.id.bmw_remaining_time_text)?.setGone(shouldHideControls())
        videoView.findViewById<View>(R.id.duration)?.setGone(shouldHideControls())
        videoView.findViewById<View>(R.id.loading_progress_bar)
            ?.setInvisible(shouldHideControls() || isFullscreen)
    }

    override fun showLoading() {
        binding?.progressBar?.showView()
    }

    override fun hideLoading() {
        binding?.progressBar?.hideView()
    }

    override fun onVideoSelected(video: VideoEntity, videoSettings: VideoSettingsEntity) {
        // Storing the video first means readVideoId, which loadContent below uses, and the title
        // reads return the new video. Without arguments nothing is stored, and those reads keep
        // the previous value.
        arguments?.putSerializable("video_", video)
        resumeFrom(video)
        showLoading()
        setPlayerEnabled(true)
        providePresenter().loadContent(readVideoId().toString())
        // The account id and policy key come from the settings, not from the video.
        loadVOD(
            video.id.toString(),
            videoSettings.accountId,
            videoSettings.policyKey
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
        tracker.sendActivityAction(activity, Suspended, readVideoTitle())
        // The binding is cleared last, so showLoading and hideLoading do nothing until the view is
        // bound again.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        tracker.trackFragmentEvent(this, Constants.VOD_VIDEO_TITLE, readVideoTitle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is assigned before any presenter call, so the loading indicator can already
        // be reached.
        binding = VideoPlayerBinding.bind(view)
        presenter.onAttach(this)
        setupAds()
        providePresenter().loadContent(readVideoId().toString())
        // A load is requested only when the arguments hold a video, and the publisher defaults to
        // an empty string.
        readVideo()?.let { video -> presenter.loadVideo(video, readPublisher()) }
    }

    private fun setupAds() {
        val eventEmitter: EventEmitter = videoView.getEventEmitter()
        val sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()
        // Both adStarted and adResumed start the ad tracker, so a resumed ad counts as running
        // again.
        eventEmitter.on("adStarted") { adTracker.startAd() }
        eventEmitter.on("adResumed") { adTracker.startAd() }
        eventEmitter.on("adCompleted") { adTracker.endAd() }
        // The pending ad tag is used for a single request and then cleared
        eventEmitter.on("adsRequestForVideo") { event ->
            val request: AdsRequest = sdkFactory.createAdsRequest()
            request.adTagUrl = adTagUrl
            adTagUrl = ""
            // The player reads the request list from the event's adsRequests property, and respond
            // hands the event back to the emitter.
            val adRequests: MutableList<AdsRequest> = mutableListOf<AdsRequest>()
            adRequests.add(request)
            event.properties["adsRequests"] = adRequests
            eventEmitter.respond(event)
        }
        // Built after the listeners are registered on the same emitter, with ad rules enabled.
        adsPlugin = ImaPlugin.Builder(videoView, eventEmitter).setUseAdRules(true).build()
    }

    override fun setAdTagUrl(url: String) {
        // The stored tag is held for the next adsRequestForVideo event, and a second call before
        // that event replaces it.
        this.adTagUrl = url
    }

    override fun sendTrackingEvent(
        trackingEventId: Int,
        eventParams: Array<Any>,
        extraDataIds: Map<Int, Any>
    ) {
        context?.let { ctx ->
            tracker.trackEvent(ctx, trackingEventId, *eventParams, extraDataIds = extraDataIds.toMutableMap().apply {
                this[Constants.DATA_KEY_MATCH_CENTRE_VIEW] = Constants.VOD_AREA_LABEL
            })
        }
    }

    private lateinit var adsPlugin: ImaPlugin

    private var binding: VideoPlayerBinding? = null

    companion object {

        /**
         * The type is nullable because Class.canonicalName can return null.
         */
        val tag: String? = VodFragment::class.java.canonicalName
    }
}
