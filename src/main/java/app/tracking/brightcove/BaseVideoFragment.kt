/*
 * Drives a Brightcove video screen: it inflates a layout chosen by the subclass, finds the
 * BrightcoveExoPlayerVideoView, attaches an overlay and a custom media controller, then wires the
 * buttons and the player's event emitter. Emitter events such as didSetVideo, didPlay, completed
 * and error update the isLive, hasCompleted, loading and trackedVideo flags, and updateControls
 * reads these flags to show or hide controls. The same events start and end the conviva session
 * and call open hooks (onProgress, onPlayheadUpdate, onCompleted and others) that subclasses
 * override. Fragment lifecycle calls are forwarded to a LifecycleUtil created in onCreateView, so
 * forwards made before the view exists are skipped. onViewCreated installs the player UI before it
 * registers listeners, because both rely on the controller being set.
 */
package app.tracking.brightcove

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.config.SharedPrefsKeys
import app.constants.Constants
import app.conviva.ConvivaManager
import app.conviva.UserData
import app.device.ConnectivityChecker
import app.device.PlaybackMonitor
import app.events.AppEvent
import app.events.AppEventBus
import app.logging.Logger
import app.pip.PipPermissionActivity
import app.player.ImmersiveMode
import app.player.OverlayView
import app.player.PlaybackListener
import app.resources.ResourceDrawables
import app.resources.ResourceIdsPrimary
import app.resources.ResourceIdsSecondary
import app.result2.ErrorHolder
import app.analytics.ScreenEvents
import app.ui.extensions2.gone
import app.ui.extensions2.invisible
import app.ui.extensions2.visible
import au.com.norvilio.main.MainActivity
import au.com.norvilio.video.common.VideoDialogManager
import au.com.norvilio.video.livestream.VideoContainer
import au.com.norvilio.video.livestream.fullscreen.adhoc.SelleFenActivity
import com.airbnb.lottie.LottieAnimationView
import com.brightcove.player.R
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.mediacontroller.BrightcoveSeekBar
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Source
import com.brightcove.player.model.Video
import com.brightcove.player.util.LifecycleUtil
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.upstream.HttpDataSource
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.model2.VideoEntity
import androidx.navigation.NavAction
import android.os.Parcelable

/**
 * Serves as the presenter's TrackingView and as the listener for overlay seeks, audio focus and
 * playback monitor callbacks. Only shutdownConviva checks that conviva was injected; every other
 * use assumes it was.
 */
abstract class BaseVideoFragment : Fragment(), TrackingView,
    VideoContainer.OverlayInteractionListener, AudioManager.OnAudioFocusChangeListener,
    PlaybackListener {

    /**
     * Analytics session for the current video. startConvivaIfRequired starts it. It ends on
     * completed, didStop, or pause inside a PipPermissionActivity, and shuts down on a playback
     * error or onDestroy.
     */
    @Inject
    lateinit var conviva: ConvivaManager
    /**
     * Turns a Brightcove error event into the form that handleError reports to conviva.
     */
    @Inject
    lateinit var convivaErrorFormatter: BrightcoveErrorFormatter
    /**
     * Produces the user-facing text for the error dialog in handleError.
     */
    @Inject
    lateinit var userErrorFormatter: ErrorMessageResolver

    /**
     * Built from this fragment when the fragment is constructed; used only to show the playback
     * error dialog.
     */
    private val dialogManager = VideoDialogManager(this)
    /**
     * Set on the first didPlay so onDuration is reported once. It is saved under
     * KEY_TRACKED_VIDEO, so a recreated fragment does not report the duration again.
     */
    private var trackedVideo = false

    /**
     * Null until onCreateView, so every lifecycle forward uses a safe call and does nothing before
     * the view exists.
     */
    private var lifecycleUtil: LifecycleUtil? = null
    /**
     * Assigned in onCreateView. Any use before then throws, which is why playerController checks
     * isInitialized first.
     */
    protected lateinit var baseVideoView: BrightcoveExoPlayerVideoView

    /**
     * Written only by onLiveEnabled and onLiveDisabled. Read by updateControls, applyOrientation,
     * returnToMain and shouldHideControls.
     */
    private var isLive: Boolean = false
    /**
     * True from the completed event until the next didSetVideo, adStarted or didPlay. While true,
     * the rewind button is hidden.
     */
    private var hasCompleted: Boolean = false
    /**
     * Created in onCreate with this fragment as its listener and released in onDestroyView.
     * loadVOD auto-starts only while it reports monitoring.
     */
    private var playbackMonitor: PlaybackMonitor? = null

    /**
     * Holds the saved position as an Int, so the getter and setter below convert to and from Long.
     */
    protected var pendingValue: Int? = null

    /**
     * Set when onPause ends the conviva session inside a PipPermissionActivity. onResume then
     * restarts the session once and clears the flag.
     */
    private var resumeConvivaOnResume = false
    /**
     * Invoked last in finishScreen; setOnCloseListener also assigns it.
     */
    var onFinishedListener: (() -> Unit)? = null
    /**
     * Records the display rotation just before each lockOrientation call. It stays -1 until then,
     * or when no WindowManager is available.
     */
    private var lastOrientation: Int = -1

    /**
     * lazy caches its first result, including null, so if the fragment has no context on first
     * access the overlay stays absent for the fragment's life.
     */
    private val videoOverlay: OverlayView? by lazy {
        context?.let { OverlayView(it).apply { setOverlayInteractionListener(this@BaseVideoFragment) } }
    }

    /**
     * Index order drives the speed button cycle 1 → 1.5 → 2 → 0.5 → 1.
     */
    private val speedOptions = listOf(0.5f, 1f, 1.5f, 2f)
    /**
     * Written only by setPlaybackSpeed; the icon choice and the speed report read it.
     */
    private var playbackSpeed = 1f

    /**
     * Enabled in onViewCreated only when the host is MainActivity, and disabled in onDestroyView.
     */
    private val fullScreenController by lazy { FullScreenController(this, context) }
    private val monitorCallbacks: IntentFilter by lazy { ScreenIntentFilterFactory.create() }
    /**
     * Registered on the activity with monitorCallbacks in onCreate and unregistered in onDestroy,
     * so each registration pairs with one fragment instance.
     */
    private val scope by lazy { ScreenStateReceiver(this) }

    /**
     * Holds the pending speed-report timer. It is cleared on every speed change and disposed in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Provided by the subclass. startConvivaIfRequired calls loadFavourites and onStart on it, and
     * the completed event calls stopTracking.
     */
    protected abstract val presenter: TrackingPresenter<*>

    /**
     * Drops null arguments before forwarding, so trackEvent(id, null, 5) sends [5]. extras
     * defaults to an empty map.
     */
    protected open fun trackEvent(id: Int, vararg args: Any?, extras: Map<Int, Any> = emptyMap()) =
        sendTrackingEvent(id, args.filterNotNull().toTypedArray(), extras)

    /**
     * Passed to conviva.startSession each time a session starts.
     */
    abstract fun brightcoveContent(): BrightcoveContent

    /**
     * Inflated in onCreateView. The layout must contain ResourceIdsPrimary.videoView, or
     * requireViewById throws.
     */
    @LayoutRes
    abstract fun layoutResId(): Int

    /**
     * Asks the media controller to appear through the emitter instead of calling show directly.
     */
    override fun showMediaControls() {
        baseVideoView.eventEmitter.emit("showMediaControls")
    }

    /**
     * Hides the live marker and the VOD-only views, marks the stream as live and reapplies control
     * visibility.
     */
    override fun onLiveEnabled() {
        baseVideoView.findViewById<View>(R.id.live)?.gone()
        baseVideoView.findViewById<View>(ResourceIdsPrimary.vodOnlyView)?.gone()
        baseVideoView.findViewById<View>(ResourceIdsPrimary.vodOnlyContainer)?.gone()
        isLive = true
        updateControls()
    }

    /**
     * Re-shows only the VOD-only views; R.id.live keeps whatever visibility it already has.
     */
    override fun onLiveDisabled() {
        baseVideoView.findViewById<View>(ResourceIdsPrimary.vodOnlyView)?.visible()
        baseVideoView.findViewById<View>(ResourceIdsPrimary.vodOnlyContainer)?.visible()
        isLive = false
        updateControls()
    }

    /**
     * The catalog is bound to the player's emitter and account, with the given policy applied.
     */
    protected fun createCatalog(accountId: String, policy: String): Catalog =
        Catalog.Builder(baseVideoView.eventEmitter, accountId)
            .setPolicy(policy)
            .build()

    /**
     * Looks videoId up asynchronously. When found, it empties the view's list, adds the video,
     * starts it only if the monitor is monitoring, and resets speed to 1 through
     * setPlaybackSpeed's default.
     */
    protected fun loadVOD(
        videoId: String,
        accountId: String,
        policy: String,
        replaceAllVideos: Boolean = false
    ) {
        val catalog = createCatalog(accountId, policy)
        catalog.findVideoByID(videoId, object : VideoListener() {
            override fun onVideo(video: Video) {
                baseVideoView.clear()
                baseVideoView.add(video)
                // A null monitor compares unequal to true, so no monitor means no auto-start.
                if (playbackMonitor?.isMonitoring() == true) {
                    baseVideoView.start()
                }
                setPlaybackSpeed()
            }
        })
    }

    open fun onProgress(properties: Map<String, Any>) {}

    /**
     * Starts a session when none exists or when forceRestart is set. Each start also fetches
     * location and calls loadFavourites and onStart on the presenter, so a forced restart repeats
     * those calls.
     */
    protected fun startConvivaIfRequired(forceRestart: Boolean = false) {
        if (!conviva.hasSession() || forceRestart) {
            conviva.startSession(brightcoveContent(), baseVideoView)
            // requireActivity throws if the fragment is detached at this point.
            conviva.fetchLocation(requireActivity())
            presenter.loadFavourites()
            presenter.onStart()
        }
    }

    /**
     * Called on every didPlay with playheadPosition parsed as Long.
     */
    open fun onPlayheadUpdate(position: Long) {}

    /**
     * Called on didPause with the playhead position.
     */
    open fun onPaused(position: Long) {}

    /**
     * Called on didStop, right after the conviva session ends.
     */
    open fun onStopped(position: Long) {}

    /**
     * Called on the first didPlay only, with the duration property parsed as Long.
     */
    open fun onDuration(duration: Long) {}

    /**
     * Called on completed, right after the conviva session ends.
     */
    open fun onCompleted() {}

    /**
     * Called from onConfigurationChanged before controls are refreshed.
     */
    protected open fun onLandscape() {}

    protected open fun onPortrait() {}

    /**
     * Registers the UI listeners. completed, didPlay and didStop also get a second listener in
     * addPlaybackListeners, and both listeners are registered for each of those events.
     */
    private fun registerEventListeners(eventEmitter: EventEmitter) {
        eventEmitter.on("didSetVideo") {
            // A newly set video clears the completed state. Controller toggling stays disabled
            // until didPlay enables it again.
            hasCompleted = false
            showControlsIfConnected()
            baseVideoView.brightcoveMediaController.setShowControllerEnable(false)
        }
        eventEmitter.on("bufferingStarted") {
            setLoading(true)
        }
        eventEmitter.on("bufferingCompleted") {
            setLoading(false)
        }
        eventEmitter.on("adStarted") {
            hasCompleted = false
            setLoading(false)
        }
        eventEmitter.on("didPlay") {
            hasCompleted = false
            showControlsIfConnected()
            videoOverlay?.visible()
            baseVideoView.brightcoveMediaController.setShowControllerEnable(true)
            // Showing and then hiding leaves the controls hidden once playback begins, with the
            // overlay visible in their place.
            baseVideoView.brightcoveMediaController.hide()
        }
        eventEmitter.on("didStop") {
            setLoading(false)
        }
        // Completion keeps the controller from hiding, swaps play for replay and stops presenter
        // tracking. The replay button undoes each of these steps.
        eventEmitter.on("completed") {
            Analytics.track(ScreenEvents.Closed)
            hasCompleted = true
            setLoading(false)
            setControllerHideEnabled(false)
            baseVideoView.brightcoveMediaController.show()
            showPlayerControls()
            presenter.stopTracking()
        }
        eventEmitter.on("play") {
            setLoading(false)
        }
        eventEmitter.on("progress") { event ->
            onProgress(event.properties)
        }
        eventEmitter.on("seekbarDraggingStart") {
            trackEvent(Constants.SEEKBAR_DRAG)
        }
        // The overlay and the media controls alternate: the overlay hides when the controls show
        // and returns when they hide. Visibility is recomputed each time the controls appear.
        eventEmitter.on("didShowMediaControls") {
            videoOverlay?.gone()
            refreshControls()
        }
        eventEmitter.on("hideMediaControls") {
            videoOverlay?.visible()
        }
        eventEmitter.on("error") { event -> handleError(event) }
        addSelectSourceListener(eventEmitter)
        addPlaybackListeners(eventEmitter)
    }

    // Picks the first HTTPS source of the HLS collection instead of the default one.
    private fun addSelectSourceListener(emitter: EventEmitter) {
        emitter.on("selectSource") { event ->
            val sources = (event.properties["video"] as Video)
                .sourceCollections[DeliveryType.HLS]
                ?.sources
            // With no HTTPS HLS source the event is left untouched and the player keeps its own
            // choice. Otherwise preventDefault plus respond substitutes the chosen source.
            sources?.firstOrNull { it.url.startsWith("https://") }?.also {
                event.preventDefault()
                event.properties["source"] = it
                emitter.respond(event)
            }
        }
    }

    /**
     * Numeric properties are read through toString().toLong(), so a missing key becomes the text
     * null and makes toLong throw.
     */
    private fun addPlaybackListeners(eventEmitter: EventEmitter) {
        eventEmitter.on("didPlay") { event ->
            if (!trackedVideo) {
                onDuration(event.properties["duration"].toString().toLong())
                trackedVideo = true
            }
            onPlayheadUpdate(event.properties["playheadPosition"].toString().toLong())
            // A session that completed or didStop has ended is started again on the next didPlay.
            // While a session is active, this call does nothing.
            startConvivaIfRequired()
            if (event.properties.containsKey("source")) {
                conviva.setVideoSource(event.properties["source"] as Source)
            }
        }
        eventEmitter.on("didPause") { event ->
            onPaused(event.properties["playheadPosition"].toString().toLong())
        }
        eventEmitter.on("completed") {
            conviva.endSession()
            onCompleted()
        }
        eventEmitter.on("didStop") { event ->
            conviva.endSession()
            onStopped(event.properties["playheadPosition"].toString().toLong())
        }
    }

    /**
     * When offline, the controller is left as it is.
     */
    private fun showControlsIfConnected() {
        if (ConnectivityChecker.isConnected(requireContext())) {
            baseVideoView.brightcoveMediaController?.setShowHideTimeout(0)
            baseVideoView.brightcoveMediaController?.show()
        }
    }

    /**
     * Used after completion to hide the play button and show replay.
     */
    private fun showPlayerControls() {
        baseVideoView.findViewById<View>(R.id.play)?.gone()
        baseVideoView.findViewById<View>(ResourceIdsPrimary.replayButton)?.visible()
        baseVideoView.mediaController.show()
    }

    /**
     * Replay reverses the completion state: it emits play, lets the controller hide again,
     * restores the play button, hides the controller and tracks the replay.
     */
    private fun setupPlayButton() {
        baseVideoView.findViewById<View>(ResourceIdsPrimary.replayButton)?.setOnClickListener {
            it.gone()
            baseVideoView.eventEmitter.emit("play")
            setControllerHideEnabled(true)
            baseVideoView.findViewById<View>(R.id.play)?.visible()
            baseVideoView.brightcoveMediaController.hide()
            trackEvent(Constants.REPLAY)
        }
    }

    /**
     * Each tap jumps back 15000 ms and plays the button animation. requireViewById throws if the
     * layout lacks the button.
     */
    private fun setupRewindButton() {
        val rewind = baseVideoView.requireViewById<LottieAnimationView>(ResourceIdsPrimary.rewindButton)
        rewind.setOnClickListener {
            seekBackward(15000)
            rewind.playAnimation()
        }
    }

    /**
     * Reports whole seconds, for example 15000 ms → 15.
     */
    private fun seekBackward(duration: Int) {
        baseVideoView.seekTo(baseVideoView.currentPosition - duration)
        trackEvent(Constants.SEEK_BACKWARD, duration / 1000)
    }

    private fun setupForwardButton() {
        val forward = baseVideoView.requireViewById<LottieAnimationView>(ResourceIdsPrimary.forwardButton)
        forward.setOnClickListener {
            seekForward(15000)
            forward.playAnimation()
        }
    }

    /**
     * Overlay seeks reach this method through onSeekForward with their own duration, as well as
     * from the button.
     */
    private fun seekForward(duration: Int) {
        baseVideoView.seekTo(baseVideoView.currentPosition + duration)
        trackEvent(Constants.SEEK_FORWARD, duration / 1000)
    }

    /**
     * The enter and exit buttons share one listener, which flips the orientation relative to the
     * current one rather than setting a fixed one.
     */
    private fun setupFullscreenToggle() {
        val listener: (View) -> Unit = {
            (activity as? PipPermissionActivity)?.updatePipPermission(true)
            returnToMain()
            applyOrientation()
        }
        baseVideoView.findViewById<View>(ResourceIdsPrimary.fullscreenButton)
            ?.setOnClickListener(listener)
        baseVideoView.findViewById<View>(ResourceIdsPrimary.exitFullscreenButton)
            ?.setOnClickListener(listener)
    }

    private fun setupSpeedButton() {
        baseVideoView.findViewById<View>(ResourceIdsPrimary.speedButton)
            ?.setOnClickListener {
                // indexOf gives -1 for a value not in the list, which falls to else and resets to
                // 1. Example: 2 (index 3) → 0.5, and 0.5 (index 0) → 1.
                val currentIndex = speedOptions.indexOf(playbackSpeed)
                setPlaybackSpeed(
                    when (currentIndex) {
                        1 -> speedOptions[2]
                        2 -> speedOptions[3]
                        3 -> speedOptions[0]
                        else -> speedOptions[1]
                    }
                )
            }
    }

    /**
     * The close and dismiss buttons end the screen the same way.
     */
    private fun setupDismissButtons() {
        baseVideoView.findViewById<View>(ResourceIdsPrimary.closeButton)?.setOnClickListener {
            finishScreen()
        }
        baseVideoView.findViewById<View>(ResourceIdsPrimary.dismissButton)?.setOnClickListener {
            finishScreen()
        }
    }

    /**
     * Wires actionButton. It calls updatePipPermission(true) when the host is a
     * PipPermissionActivity, tracks the click, then invokes onActionClick, which
     * setOnPipClickListener sets.
     */
    private fun setupCloseButton() {
        baseVideoView.findViewById<View>(ResourceIdsPrimary.actionButton)
            ?.setOnClickListener {
                (activity as? PipPermissionActivity)?.updatePipPermission(true)
                Analytics.track(ScreenEvents.ActionClicked)
                onActionClick?.invoke()
            }
    }

    /**
     * Overrides must call super, or the base buttons keep no listeners.
     */
    @CallSuper
    protected open fun setupControls() {
        setupDismissButtons()
        setupSpeedButton()
        setupForwardButton()
        setupRewindButton()
        setupFullscreenToggle()
        setupCloseButton()
        setupPlayButton()
    }

    /**
     * Recomputes visibility from isLive, hasCompleted, orientation and the host type, so repeated
     * calls are harmless. It runs on live changes, configuration changes and each display of the
     * controls, and ends with setupViews.
     */
    @CallSuper
    protected open fun updateControls() {
        baseVideoView.findViewById<View>(ResourceIdsPrimary.closeButton)?.gone(isLive)
        baseVideoView.findViewById<View>(ResourceIdsPrimary.actionButton)?.gone(isLive)
        baseVideoView.findViewById<View>(ResourceIdsPrimary.speedButton)?.gone(isLive)
        baseVideoView.findViewById<View>(ResourceIdsPrimary.fullscreenButton)?.let { fullscreenButton ->
            fullscreenButton.isSelected = isLandscape()
            // The fullscreen button is hidden for live streams and inside a PipPermissionActivity;
            // its selected state mirrors landscape.
            fullscreenButton.gone(isLive || activity is PipPermissionActivity)
        }
        baseVideoView.findViewById<View>(ResourceIdsPrimary.rewindButton)?.invisible(
            isLive || hasCompleted
        )
        baseVideoView.findViewById<View>(ResourceIdsPrimary.liveOnlyView)?.visible(isLive)
        baseVideoView.findViewById<View>(ResourceIdsPrimary.vodOnlyBar)
            ?.gone(isLive)
        getSeekBar()?.gone(isLive)
        setupViews()
    }

    /**
     * Applies the speed with pitch left at 1, updates the icon and cancels any pending report.
     * Only speeds other than 1 schedule a report, so returning to 1 within five seconds sends
     * nothing.
     */
    protected fun setPlaybackSpeed(speed: Float = 1f) {
        playbackSpeed = speed
        val displayComponent = baseVideoView.videoDisplay as? ExoPlayerVideoDisplayComponent
        // Only an ExoPlayer display receives the speed. With any other display the value is stored
        // and shown on the icon but not applied.
        displayComponent?.exoPlayer?.setPlaybackParameters(PlaybackParameters(speed, 1f))

        baseVideoView.findViewById<View>(ResourceIdsPrimary.speedButton)?.setBackgroundResource(
            when (playbackSpeed) {
                0.5f -> ResourceDrawables.speedHalf
                1.5f -> ResourceDrawables.speedOneAndHalf
                2.0f -> ResourceDrawables.speedDouble
                else -> ResourceDrawables.speedNormal
            }
        )
        disposables.clear()

        if (playbackSpeed == 1f) return
        // Only reports the speed once it has been kept for five seconds.
        Observable.timer(5L, TimeUnit.SECONDS)
            .subscribe {
                trackEvent(Constants.PLAYBACK_SPEED, getCurrentPlaybackSpeed())
            }.also { dispos ->
                disposables.add(dispos)
            }
    }

    private fun setControllerHideEnabled(enabled: Boolean) {
        baseVideoView.brightcoveMediaController.setHideControllerEnable(enabled)
    }

    /**
     * Returns false when detached, since a null orientation never equals landscape.
     */
    protected fun isLandscape(): Boolean {
        return context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Reads a boolean resource; returns false without a context.
     */
    protected fun isTablet(): Boolean {
        return context?.resources?.getBoolean(SharedPrefsKeys.isTablet) ?: false
    }

    // Switches the requested orientation to the opposite of the current one.
    private fun applyOrientation() {
        if (isLandscape()) {
            // In landscape on a live stream, no orientation is requested; only the Landscape event
            // is tracked.
            if (isLive) {
                Analytics.track(ScreenEvents.Landscape)
            } else {
                lockOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
            }
        } else {
            lockOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)
        }
    }

    // Brings the main screen back while a live stream plays without window focus.
    private fun returnToMain() {
        // Comparing with false keeps a null activity from launching anything.
        if (isLive && activity?.hasWindowFocus() == false) {
            startActivity(Intent(requireContext(), MainActivity::class.java).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                addFlags(0)
            })
        }
    }

    private fun lockOrientation(orientation: Int) {
        // The rotation is read before the new orientation is requested, so it reflects the
        // previous one.
        lastOrientation = currentOrientation()
        activity?.requestedOrientation = orientation
    }

    private fun currentOrientation(): Int =
        (context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
            ?.defaultDisplay?.rotation ?: -1

    /**
     * Stores the flag that isLoading reads, shows or hides the TrackingView loading UI, then lets
     * the subclass update through resetUi.
     */
    private fun setLoading(isLoading: Boolean) {
        loading = isLoading
        if (isLoading) showLoading()
        else hideLoading()
        resetUi()
    }

    protected fun getPlaybackMonitor(): PlaybackMonitor? = playbackMonitor

    /**
     * The custom controller is installed before setupControls and updateControls, because those
     * look up buttons and the seek bar inside it.
     */
    @CallSuper
    protected open fun setUpPlayerUi() {
        baseVideoView.setMediaController(
            BrightcoveMediaController(
                baseVideoView,
                ResourceIdsSecondary.mediaControllerLayout
            )
        )
        setupControls()
        updateControls()
    }

    protected fun getSeekBar(): BrightcoveSeekBar? = baseVideoView.brightcoveMediaController.brightcoveSeekBar

    protected fun getCurrentPlaybackSpeed(): Float = playbackSpeed

    protected fun isLive(): Boolean = isLive

    protected fun hasCompleted(): Boolean = hasCompleted

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        lifecycleUtil?.onViewStateRestored(savedInstanceState)
    }

    /**
     * Any value at or above AUDIOFOCUS_GAIN resumes playback; every loss value, including
     * transient ones, pauses it.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        if (focusChange >= AudioManager.AUDIOFOCUS_GAIN) {
            baseVideoView.start()
        } else {
            baseVideoView.pause()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleUtil?.onActivityCreated(savedInstanceState)
    }

    /**
     * Runs the subclass hook and analytics for portrait or landscape; other orientations only
     * refresh the controls. In every case updateControls runs before super.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                onPortrait()
                Analytics.track(ScreenEvents.Portrait)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                onLandscape()
                Analytics.track(ScreenEvents.Landscape)
            }
        }
        updateControls()
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the flag keeps a recreated fragment from reporting onDuration a second time.
        savedInstanceState?.let { state ->
            trackedVideo = state.getBoolean(KEY_TRACKED_VIDEO, false)
        }
        playbackMonitor =
            PlaybackMonitor(requireContext(), 3, 2, 1, 1, false, true, this)
        // Paired with the unregisterReceiver call in onDestroy.
        activity?.registerReceiver(scope, monitorCallbacks)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView: View = inflater.inflate(layoutResId(), container, false)
        baseVideoView = rootView.requireViewById(ResourceIdsPrimary.videoView)

        // The lazily built overlay outlives the view, and a View can have only one parent, so it
        // is detached from any old parent before it is added.
        videoOverlay?.let { overlay ->
            overlay.parent?.let { (it as? ViewGroup)?.removeView(overlay) }
            baseVideoView.addView(overlay)
        }
        lifecycleUtil = LifecycleUtil(baseVideoView)
        return rootView
    }

    /**
     * dispose rather than clear, so a timer added after this point is disposed at once.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(scope)
        lifecycleUtil?.fragmentOnDestroy()
        shutdownConviva()
        disposables.dispose()
    }

    /**
     * Checks isInitialized, so a destroy before injection does nothing here.
     */
    fun shutdownConviva() {
        if (::conviva.isInitialized) {
            conviva.shutdown()
        }
    }

    override fun onDestroyView() {
        // Stops playback and forwards stop and pause before super, then the destroy forward, the
        // monitor release and the fullscreen disable follow.
        baseVideoView.stopPlayback()
        lifecycleUtil?.fragmentOnStop()
        lifecycleUtil?.fragmentOnPause()
        super.onDestroyView()

        baseVideoView.eventEmitter.on("fragmentDestroyedView") {
            baseVideoView.eventEmitter.off()
        }
        lifecycleUtil?.onDestroyView()
        playbackMonitor?.release()
        fullScreenController.disable()
    }

    override fun onDetach() {
        super.onDetach()
        lifecycleUtil?.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // IdleEvent here and ActiveEvent in onResume bracket the resumed state. Inside a
        // PipPermissionActivity the conviva session also ends and is restarted on resume.
        AppEventBus.publish(AppEvent.IdleEvent)
        if (activity is PipPermissionActivity) {
            conviva.endSession()
            resumeConvivaOnResume = true
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleUtil?.fragmentOnResume()
        AppEventBus.publish(AppEvent.ActiveEvent)
        // Immersive mode is reapplied on every resume while in landscape.
        if (activity != null && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersiveMode.apply(requireActivity().window.decorView)
        }
        if (resumeConvivaOnResume) {
            startConvivaIfRequired()
            resumeConvivaOnResume = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        baseVideoView.eventEmitter.on("fragmentSaveInstanceState") {
            super.onSaveInstanceState(outState)
        }
        lifecycleUtil?.fragmentOnSaveInstanceState(outState)
        // Read back in onCreate under the same key.
        outState.putBoolean(KEY_TRACKED_VIDEO, trackedVideo)
    }

    override fun onStart() {
        super.onStart()
        lifecycleUtil?.fragmentOnStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the controller must exist before listeners touch it, the fullscreen
        // controller is enabled only for MainActivity hosts, and the subclass hook runs last.
        setUpPlayerUi()
        val eventEmitter = baseVideoView.eventEmitter
        registerEventListeners(eventEmitter)
        if (activity is MainActivity) {
            fullScreenController.enable()
        }
        onViewReady()
    }

    @CallSuper
    protected fun finishScreen() {
        // Finishes the activity only for PipPermissionActivity and SelleFenActivity hosts. For any
        // other host, closing depends on onFinishedListener.
        Analytics.track(ScreenEvents.Closed)
        (activity as? PipPermissionActivity)?.finish()
        (activity as? SelleFenActivity)?.finish()
        onFinishedListener?.invoke()
    }

    /**
     * Overlay seek requests reuse the button paths, so they are tracked the same way.
     */
    override fun onSeekForward(duration: Int) {
        seekForward(duration)
    }

    override fun onSeekBackward(duration: Int) {
        seekBackward(duration)
    }

    /**
     * Forwards presenter-supplied user data to the conviva session.
     */
    override fun showTrackingData(userData: UserData) {
        conviva.setUserData(userData)
    }

    /**
     * Explicitly uses TrackingView's implementation of this member.
     */
    override fun showLoading() {
        super<TrackingView>.showLoading()
    }

    override fun hideLoading() {
        super<TrackingView>.hideLoading()
    }

    @CallSuper
    override fun showError(error: ErrorHolder) {}

    var onActionClick: (() -> Unit)? = null

    private fun refreshControls() {
        updateControls()
    }

    /**
     * Every error is reported to conviva and logged. Ad errors, behind-live-window causes and HTTP
     * data source errors stop there; any other error stops playback, shows a dialog whose positive
     * button closes the screen, and shuts conviva down.
     */
    private fun handleError(event: Event) {
        val formattedError = convivaErrorFormatter.formatError(event)
        conviva.reportError(formattedError)

        val errorThrowable = event.properties["error"] as? Throwable
        // Example: an HttpDataSourceException is ignored, while an error whose cause is some other
        // exception leads to the dialog.
        val ignoreBrightcoveError = when (errorThrowable) {
            is AdError -> true
            else -> {
                errorThrowable?.cause is BehindLiveWindowException ||
                        errorThrowable is HttpDataSource.HttpDataSourceException
            }
        }

        if (!ignoreBrightcoveError) {
            baseVideoView.stopPlayback()
            val playbackErrorMessage = userErrorFormatter.resolveErrorMessage(
                requireContext(),
                event
            )
            dialogManager.showDialog(
                requireActivity(),
                msg = playbackErrorMessage,
                positiveButtonListener = { _, _ -> finishScreen() },
                isMainActivity = true,
                onDismiss = PlaybackDismissCallback(this)
            )
            shutdownConviva()
        }
        errorThrowable?.let(Logger::logError)
    }

    /** Sends a tracking event with its parameters and extra data to the analytics services. */
    protected abstract fun sendTrackingEvent(trackingEventId: Int, eventParams: Array<Any>, extraDataIds: Map<Int, Any>)

    /**
     * Returns the same presenter by default; subclasses may supply another.
     */
    protected open fun providePresenter(): TrackingPresenter<*> = presenter

    protected val videoView: BrightcoveExoPlayerVideoView get() = baseVideoView

    /** Tells the ad analytics which publisher a pre-roll came from and when ads start and end. */
    protected val adTracker = AdTracker()

    /** A full-screen player fills a landscape screen. */
    protected val isFullscreen: Boolean get() = isLandscape()

    /** Refreshes the subclass's own views with the controls. */
    protected open fun setupViews() {}

    /** A live stream has no duration or remaining time to show. */
    protected fun shouldHideControls(): Boolean = isLive

    /**
     * Disabling blocks view input and stops the controller from being shown.
     */
    protected fun setPlayerEnabled(enabled: Boolean) {
        baseVideoView.isEnabled = enabled
        baseVideoView.brightcoveMediaController?.setShowControllerEnable(enabled)
    }

    /** The position a video resumes from, used once by the first progress report. */
    protected fun getSavedPosition(): Long? = pendingValue?.toLong()

    /**
     * Converts through toInt; null clears the saved position.
     */
    protected fun setSavedPosition(position: Long?) {
        pendingValue = position?.toInt()
    }

    /** Resumes [video] where it was left, when it was left part way. */
    protected fun resumeFrom(video: VideoEntity) {
        // A position of 0 or less clears the saved position instead of storing it.
        setSavedPosition(video.resumePosition.takeIf { it > 0 }?.toLong())
    }

    /** The player's picture-in-picture button. */
    fun setOnPipClickListener(listener: () -> Unit) {
        onActionClick = listener
    }

    /** Called when the player is closed. */
    fun setOnCloseListener(listener: () -> Unit) {
        onFinishedListener = listener
    }

    protected fun createClient(accountId: String, policyKey: String): Catalog = createCatalog(accountId, policyKey)

    /** The player's playback state. */
    protected val playerController: BrightcoveExoPlayerVideoView? get() = if (::baseVideoView.isInitialized) baseVideoView else null

    /**
     * Written only by setLoading.
     */
    private var loading = false

    protected fun isLoading(): Boolean = loading

    protected fun isEnded(): Boolean = hasCompleted

    /** The player's volume, from 0 (muted) to 1. */
    protected var volume: Float = 1f
        private set

    /**
     * Stores 0 even when the display is not ExoPlayer, in which case the player's own volume stays
     * as it was.
     */
    protected fun mute() {
        volume = 0f
        (baseVideoView.videoDisplay as? ExoPlayerVideoDisplayComponent)?.exoPlayer?.volume = 0f
    }

    /** Called once the player's views and listeners are set up. */
    protected open fun onViewReady() {}

    /** Called when the player starts or stops loading, to bring the subclass's views up to date. */
    protected open fun resetUi() {}

    /**
     * These TrackingView members are implemented as no-ops.
     */
    override fun navigate2(action: NavAction) = Unit

    override fun showContent() = Unit

    override fun restoreState(state: Parcelable) = Unit

    companion object {
        /**
         * Bundle key for trackedVideo, used in onSaveInstanceState and onCreate.
         */
        private const val KEY_TRACKED_VIDEO = "tracked_video"
    }
}
