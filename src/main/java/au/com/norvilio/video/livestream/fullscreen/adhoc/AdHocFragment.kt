/*
 * Plays a single stream, named by the "stream_id" argument, in a Brightcove video view and keeps
 * its controls in step with how far playback is from the live edge. On view creation it attaches
 * to AdHocPresenter, which answers loadStream with loadVideo once video settings are fetched, and
 * calls onRefresh on a timer. Player progress reaches onProgress, which recomputes isLive and then
 * refreshes the time label, live badge, play and forward buttons in turn. Playhead, stop and
 * refresh callbacks each send an activity event built from the "tracking_values" argument.
 */
package au.com.norvilio.video.livestream.fullscreen.adhoc

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.R
import app.ui.binding.VideoProgressBinding
import app.tracking.brightcove.BrightcoveContent
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.mediacontroller.BrightcoveSeekBar
import com.brightcove.player.model.Video
import com.conviva.api.ContentMetadata
import com.wonderpush.sdk.WonderPush
import analytics.EventDispatcher
import extensions.hide
import app.ui.extensions2.setGone
import app.ui.extensions2.setInvisible
import extensions.show
import javax.inject.Inject
import app.match.MatchPhase
import app.model2.VideoSettingsEntity
import org.joda.time.Instant
import app.platform.AppDateFormatter
import app.resources.ResourceIdsSecondary
import seekbar.SeekBarHelper
import tracking.toTrackingArgs

class AdHocFragment : AdHocFragmentBase(), AdHocView {
    @Inject
    lateinit var adHocPresenter: AdHocPresenter

    @Inject
    lateinit var tracker: EventDispatcher

    /**
     * Set by onProgress and read by every update method; true while playback is less than
     * LIVE_THRESHOLD ms behind the end of the range.
     */
    private var isLive = false
    private lateinit var seekBarHelper: SeekBarHelper
    /**
     * Lazy, so arguments are read on first use; a missing argument gives an empty string.
     */
    private val streamId by lazy {
        arguments?.getString("stream_id").orEmpty()
    }
    /**
     * Filled from arguments in onViewCreated; tracking calls made before that get an empty string.
     */
    private var trackingValues = ""
    private var restoreNotifications = true
    /**
     * Non-null only between onViewCreated and onDestroyView, hence the safe calls in showLoading
     * and hideLoading.
     */
    private var binding: VideoProgressBinding? = null

    override val presenter: AdHocPresenter get() = adHocPresenter

    override fun brightcoveContent(): BrightcoveContent {
        // matchId is fixed at 0 and the stream type at UNKNOWN; only the stream id and tracking
        // values vary.
        return BrightcoveContent(
            videoId = streamId,
            matchId = 0,
            trackingValues = trackingValues,
            type = ContentMetadata.StreamType.UNKNOWN
        )

    }

    override fun layoutResId() = R.layout.fragment_adhoc

    override fun hideLoading() {
        binding?.progressBar?.hide()
    }

    override fun loadVideo(
        streamId: String,
        videoSettings: VideoSettingsEntity,
    ) {
        // Builds a client from the fetched account id and policy key and looks the stream up by
        // id; the listener runs once the video is found.
        createClient(
            accountId = videoSettings.accountId,
            policyKey = videoSettings.policyKey,
        ).findVideoByID(
            streamId,
            object : VideoListener() {
                override fun onVideo(video: Video) {
                    videoView.let {
                        // The view is cleared and its labels reset to placeholders before the
                        // video is added; playback restarts only if the controller was already
                        // playing, and mute() runs either way.
                        it.clear()
                        it.analytics.account = videoSettings.accountId
                        resetTimeLabels()
                        it.add(video)
                        if (playerController?.isPlaying == true)
                            it.start()

                        mute()
                    }
                }
            },
        )
    }

    override fun onDestroy() {
        // restoreNotifications starts true, so notifications are switched back on at destroy while
        // it stays set.
        if (restoreNotifications) {
            WonderPush.setNotificationEnabled(true)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down, and the binding is dropped last
        // so later progress-bar calls become no-ops.
        adHocPresenter.onDetach()
        super.onDestroyView()
        binding = null
    }

    override fun onPlayheadUpdate(timeMs: Long) {
        activity?.run {
            // Nothing is sent when the fragment has no activity.
            tracker.sendActivityEvent(this, MatchPhase.FirstHalf, *toTrackingArgs(trackingValues))
        }
    }

    override fun onStopped(timeMs: Long) {
        activity?.run {
            // The stop time is passed through as the event delay.
            tracker.sendActivityEvent(this, MatchPhase.HalfTime, *toTrackingArgs(trackingValues), delay = timeMs)
        }
    }

    override fun onProgress(properties: Map<String, Any>) {
        // A missing key or a value that is not an Int comes back null.
        val min = properties["minPosition"] as? Int
        val max = properties["maxPosition"] as? Int
        val position = properties["playheadPosition"] as? Int
        val timeLeft: Int
        // Example: max 120000 and position 110000 give timeLeft 10000, under 15000, so isLive is
        // true; position 90000 gives 30000 and isLive false. Without both values timeLeft is 0 and
        // isLive false.
        if (position != null && max != null) {
            timeLeft = max - position
            isLive = timeLeft < LIVE_THRESHOLD
        } else {
            timeLeft = 0
            isLive = false
        }
        // isLive must be set before these calls, since each one reads it.
        updateTimeLabel(timeLeft)
        updateLiveBadge()
        updatePlayButton()
        updateForwardButton()
    }

    override fun onRefresh() {
        activity?.run {
            // Runs on each presenter refresh tick.
            tracker.sendActivityEvent(this, MatchPhase.NotStarted, *toTrackingArgs(trackingValues))
        }

    }

    override fun onResume() {
        super.onResume()
        trackView(trackingValues)
    }

    override fun sendTrackingEvent(eventId: Int, eventParams: Array<Any>, extraDataIds: Map<Int, Any>) {
        context?.let {
            tracker.trackEvent(
                it,
                eventId,
                *eventParams,
                extraDataIds = extraDataIds.toMutableMap().apply {
                    this[ResourceIdsSecondary.EXTRA_KEY] = ResourceIdsSecondary.EXTRA_VALUE
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is set before the presenter is attached, so the showLoading that loading
        // triggers can reach the progress bar.
        binding = VideoProgressBinding.bind(view)

        adHocPresenter.onAttach(this)

        seekBarHelper = SeekBarHelper(
            videoView.findViewById<BrightcoveSeekBar>(com.brightcove.player.R.id.seek_bar),
            videoView
        )

        // Read before loadStream starts the refresh ticker, whose onRefresh events use these
        // values.
        trackingValues = arguments?.getString("tracking_values").orEmpty()
        // init subscribes to stream ids before loadStream pushes the first one.
        adHocPresenter.init()
        adHocPresenter.loadStream(streamId)
    }

    override fun onViewReady() {
        super.onViewReady()
        bindClickListeners()
    }

    override fun resetUi() {
        super.resetUi()

        // Duration and live labels hide while loading; title, score and home-run views are hidden
        // on every reset.
        videoView.findViewById<View>(R.id.duration)?.setGone(isLoading())
        videoView.findViewById<View>(R.id.live)?.setInvisible(isLoading())
        updateLiveBadge()
        updatePlayButton()
        updateForwardButton()
        videoView.findViewById<View>(R.id.event_stream_title)?.hide()
        videoView.findViewById<View>(R.id.current_score)?.hide()
        videoView.findViewById<View>(R.id.home_run_flash)?.hide()
    }

    override fun showLoading() {
        binding?.progressBar?.show()
    }

    private fun bindClickListeners() {
        videoView.findViewById<View>(R.id.forward)?.let { forwardButton ->
            forwardButton.setOnClickListener {
                videoView.seekToLive()
                trackEvent(ResourceIdsSecondary.LIVE_BUTTON_CLICK)
            }
        }
    }

    private fun resetTimeLabels() {
        videoView.findViewById<TextView>(R.id.live)
            ?.setText(com.brightcove.player.R.string.time_placeholder)
        videoView.findViewById<TextView>(R.id.duration)
            ?.setText(com.brightcove.player.R.string.time_placeholder)
    }

    private fun trackView(trackingValues: String) {
        tracker.trackFragmentEvent(
            this,
            ResourceIdsSecondary.VIEW_EVENT,
            *toTrackingArgs(trackingValues)
        )
    }

    private fun updateForwardButton() {
        videoView.findViewById<View>(R.id.forward)?.let { forwardButton ->
            with(forwardButton) {
                // Gone while loading, and disabled once playback is already live.
                setGone(isLoading())
                isEnabled = !isLive
            }
        }
    }

    private fun updatePlayButton() {
        videoView.findViewById<View>(R.id.playback)?.let { playButton ->
            with(playButton) {
                setGone(isLoading())
                isEnabled = !isLive
            }
        }
        // While live, any volume other than 1.0f leads to a mute() call.
        if (isLive && volume != 1.0f) {
            mute()
        }
    }

    private fun updateLiveBadge() {
        videoView.findViewById<View>(R.id.live_icon)?.let { liveButton ->
            with(liveButton) {
                // Hidden, but still laid out, while loading or ended; enabled only when loaded and
                // behind live.
                setInvisible(isLoading() || isEnded())
                isEnabled = !isLoading() && !isLive
            }
        }
    }

    private fun updateTimeLabel(timeLeft: Int) {
        // timeLeft is read as an epoch-millisecond Instant so the formatter prints it as a time;
        // at live the label is blank, otherwise it shows that time with a leading minus.
        val formattedTime = AppDateFormatter.formatInstantTime(Instant.ofEpochMilli(timeLeft.toLong()))
        videoView.findViewById<TextView>(R.id.live)
            ?.text = if (isLive) {
                ""
            } else {
                "-$formattedTime"
            }
    }

    companion object {
        // Milliseconds behind the live edge under which playback counts as live.
        private const val LIVE_THRESHOLD = 15000
    }
}
