/*
 * Runs a foreground radio service that plays one stream at a time and keeps the player, a media
 * session and an ongoing notification in step. onStartCommand reads the stream description from
 * the intent, starts playback and the notification, and loads artwork. From then on, state reports
 * from the player's PlaybackListener set the notification text and buttons, the session state and
 * the app-wide "AUDIO_STREAM_*" broadcasts. A connectivity receiver, together with the isLoading
 * and restarting flags, rebuilds the player after it buffers while offline or reports an error.
 * onCreate must run first because it creates the player, session and receivers that the other
 * methods use, and releaseResources tears them down.
 */
package au.com.norvilio.radio

import analytics.EventDispatcher
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import au.com.norvilio.main.MainActivity
import app.nav.ColorRes2
import com.bumptech.glide.Glide
import tracking.Constants
import com.bumptech.glide.request.target.SimpleTarget
import timber.log.Timber
import com.bumptech.glide.request.transition.Transition
import app.mapper.parseShareFields
import app.match.MatchPhase
import app.playback.ExoPlayback
import app.playback.PlaybackController
import app.playback.PlaybackListener
import app.resources.R_drawable
import app.resources.R_string
import app.ui.common.CountdownTimer
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements the countdown timer's tick callback so that onFinished is called when the sleep timer
 * runs out.
 */
class AudioStreamService : HiltServiceBase(), CountdownTimer.TickCallback {

  @Inject
  lateinit var tracker: EventDispatcher

  private lateinit var mediaSession: MediaSessionCompat

  private lateinit var mediaMetadataBuilder: MediaMetadataCompat.Builder

  private lateinit var playbackStateBuilder: PlaybackStateCompat.Builder

  private lateinit var audioPlayer: PlaybackController

  private lateinit var notificationManager: NotificationManager

  /**
   * While true, play and pause return without acting and showPlaying leaves the notification
   * unchanged; it is cleared once the first or rebuilt player reports playing.
   */
  private var isLoading = false

  /**
   * Guards against a second player rebuild starting while one is already in progress.
   */
  private var restarting = false

  var isPlaying = false
    private set

  /**
   * Taken from the item's matchId; zero means the start intent lacked usable data, and the start
   * is abandoned.
   */
  var streamDuration = 0L
    private set

  /**
   * Runs for 20 minutes, which is 1200 seconds; its elapsedSeconds is sent as the delay of the
   * event logged in onDestroy.
   */
  private val sleepTimer by lazy { CountdownTimer(TimeUnit.MINUTES.toSeconds(20)) }

  private val notificationBuilder by lazy {
    NotificationCompat.Builder(applicationContext, "Radio_channel")
  }

  private val mediaStyle by lazy {
    MediaStyle()
  }

  /**
   * This shares request code 42 with stopIntent, but the two intents have different actions, so
   * they stay separate PendingIntents.
   */
  private val stoppedIntent by lazy {
    PendingIntent.getBroadcast(applicationContext, 42, Intent("AUDIO_STREAM_STOPPED"), PendingIntent.FLAG_UPDATE_CURRENT)
  }

  private val stopIntent by lazy {
    PendingIntent.getBroadcast(applicationContext, 42, Intent("AUDIO_STREAM_STOP"), PendingIntent.FLAG_UPDATE_CURRENT)
  }

  private val pauseOrPlayIntent by lazy {
    PendingIntent.getBroadcast(applicationContext, 43, Intent("AUDIO_STREAM_PAUSE_PLAY"), PendingIntent.FLAG_UPDATE_CURRENT)
  }

  /**
   * Starts true, so the restart logic treats the network as absent until a connectivity broadcast
   * says otherwise.
   */
  private var noConnectivity = true

  private var streamUrl = ""

  private var streamUrls = arrayOf<String>()

  var isBuffering = true
    private set

  var title = ""
    private set

  var iconUrl = ""
    private set

  /**
   * Sends the first STATE_PLAYING to beginFirstPlayback and every later one to showPlaying.
   */
  private var initialLoad = true

  /**
   * The same iconUrl is loaded twice: this target sets the notification's large icon, and
   * iconCallback puts the bitmap into the media session metadata.
   */
  private val artworkCallback = object : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
      Timber.d("got audio stream bitmap")
      setLargeIcon2(resource)
      updateNotification()
    }
  }

  private val iconCallback = object : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
      applyArtwork(resource)
    }
  }

  private val connectivityReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      // A missing intent or a missing extra counts as connected.
      noConnectivity = intent?.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
        ?: false
      Timber.d("Network has changed, noConnectivity = %b", noConnectivity)
      restartIfNeeded()
    }
  }

  private val actionReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      // Handles the notification buttons; the pause/play toggle checks the player's actual state,
      // not the isPlaying field.
      when (intent?.action) {
        "AUDIO_STREAM_STOP" -> stopSelf()
        "AUDIO_STREAM_PAUSE_PLAY" -> {
          if (isPlayerPlaying()) pause()
          else play()
        }
      }
    }
  }

  private val mediaSessionCallback = object : MediaSessionCompat.Callback() {
    override fun onPause() {
      super.onPause()
      pause()
    }

    override fun onPlay() {
      super.onPlay()
      play()
    }

    override fun onStop() {
      super.onStop()
      stopSelf()
    }
  }

  /**
   * Each call replaces audioPlayer with a new ExoPlayback; onCreate calls it, and so do both
   * rebuild paths. The listener publishes the state to the session before choosing a reaction.
   */
  private fun initAudioPlayer() {
    audioPlayer = ExoPlayback(this, object : PlaybackListener() {

      override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
        updatePlaybackState(state.state)
        when (state.state) {
          PlaybackStateCompat.STATE_PLAYING -> if (initialLoad) beginFirstPlayback() else {
            if (restarting) {
              isLoading = false
              restarting = false
            }
            showPlaying()
          }
          PlaybackStateCompat.STATE_BUFFERING -> onBuffering()
          // An error always triggers an immediate rebuild, whatever the connectivity.
          PlaybackStateCompat.STATE_ERROR -> reloadStream()
          PlaybackStateCompat.STATE_CONNECTING -> isPlaying = false
        }
      }
    })
  }

  private fun registerActionReceiver() {
    registerReceiver(actionReceiver, getIntentFilter())
  }

  private fun setupMediaSession() {
    mediaMetadataBuilder = MediaMetadataCompat.Builder()
    mediaSession = MediaSessionCompat(applicationContext, AudioStreamService::class.java.name)
    playbackStateBuilder = PlaybackStateCompat.Builder()
    with(mediaSession) {
      // These flags route hardware media buttons and transport controls to mediaSessionCallback.
      setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
      setCallback(mediaSessionCallback)
    }
  }

  private fun registerConnectivityReceiver() {
    registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
  }

  private fun setupNotification() {
    // Tapping the notification opens MainActivity.
    val viewIntent = PendingIntent.getActivity(
      this, 0,
      Intent(this, MainActivity::class.java),
      PendingIntent.FLAG_IMMUTABLE
    )
    // This needs the session token, so setupMediaSession must run before it, as onCreate does.
    mediaStyle.setMediaSession(mediaSession.sessionToken)
    with(notificationBuilder) {
      setSmallIcon(R_drawable.ic_radio)
      setColor(ContextCompat.getColor(this@AudioStreamService, ColorRes2.notification_color))
      setPriority(NotificationCompat.PRIORITY_LOW)
      setContentIntent(viewIntent)
      setOngoing(true)
      setOnlyAlertOnce(true)
      setStyle(mediaStyle)
    }
  }

  /**
   * Hands the player metadata that carries the stream URI; an IOException stops the whole service.
   */
  private fun startPlayback() {
    try {
      Timber.i("Will play stream: %s", streamUrl)
      val metadata = MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, streamUrl)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, iconUrl)
        .build()
      audioPlayer.setMetadata(metadata)
      setNotificationText(getString(R_string.stream_buffering, title))
      updateNotificationActions()
      updateNotification()
    } catch (e: IOException) {
      Timber.e(e)
      stopSelf()
    }
  }

  private fun loadArtwork() {
    Glide.with(this)
      .asBitmap()
      .load(iconUrl)
      .into(artworkCallback)
    Glide.with(this)
      .asBitmap()
      .load(iconUrl)
      .into(iconCallback)
  }

  /**
   * Id 100 is also the id used by startForeground and by cancel, so this updates the same
   * notification.
   */
  private fun updateNotification() {
    notificationManager.notify(100, notificationBuilder.build())
  }

  private fun onBuffering() {
    isBuffering = true
    isPlaying = false
    // With isBuffering now true, restartIfNeeded stops the player if the network is down.
    restartIfNeeded()
    setNotificationText(getString(R_string.stream_buffering, title))
    updateNotificationActions()
    broadcastAction("AUDIO_STREAM_BUFFERING")
    updateNotification()
  }

  /**
   * Setting restarting first keeps restartIfNeeded from starting a second rebuild on top of this
   * one.
   */
  private fun reloadStream() {
    isLoading = true
    restarting = true
    audioPlayer.stop()
    initAudioPlayer()
    startPlayback()
  }

  /**
   * Forces play even though the player already reports playing, so the notification and broadcast
   * are issued. initialLoad is cleared last, so later playing states go to showPlaying.
   */
  private fun beginFirstPlayback() {
    tracker.sendEvent(baseContext, MatchPhase.FirstHalf, *streamUrls)
    isPlaying = true
    isLoading = false
    restarting = false
    play(true)
    initialLoad = false
  }

  private fun showPlaying() {
    if (isLoading) return
    isBuffering = false
    isPlaying = true
    setNotificationText(getString(R_string.stream_playing, title))
    updateNotificationActions()
    broadcastAction("AUDIO_STREAM_PLAYING")
    updateNotification()
  }

  private fun broadcastAction(action: String) {
    val intent = Intent()
    intent.action = action
    // Sends the bare action through a PendingIntent with request code 100; a CanceledException is
    // only logged.
    val pi = PendingIntent.getBroadcast(this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    try {
      pi.send()
    } catch (e: PendingIntent.CanceledException) {
      Timber.e(e)
    }
  }

  private fun updatePlaybackState(playbackState: Int) {
    // Only a playing session offers PLAY_PAUSE; in every other state it offers PLAY. STOP is
    // offered in both cases.
    if (playbackState == PlaybackStateCompat.STATE_PLAYING) {
      playbackStateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP)
    } else {
      playbackStateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_STOP)
    }
    // The position is reported as unknown and the speed as 0.
    playbackStateBuilder.setState(playbackState, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0f)
    mediaSession.setPlaybackState(playbackStateBuilder.build())
  }

  private fun startForegroundNotification() {
    with(notificationBuilder) {
      setWhen(System.currentTimeMillis())
      setContentTitle(title)
    }
    // Makes the service foreground under id 100, which every later notify and the final cancel
    // reuse.
    startForeground(100, notificationBuilder.build())
  }

  private fun applyArtwork(resource: Bitmap) {
    // mediaMetadataBuilder keeps earlier entries, so setting the art leaves the title in place,
    // and the reverse holds too.
    mediaMetadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, resource)
    mediaSession.setMetadata(mediaMetadataBuilder.build())
  }

  private fun updateTitleMetadata() {
    mediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
    mediaSession.setMetadata(mediaMetadataBuilder.build())
  }

  @SuppressLint("RestrictedApi")
  private fun updateNotificationActions() {
    // The action list is cleared and rebuilt each time. Index 0 is always Stop, and index 1, Pause
    // or Play, is added only while isPlaying. For example, while buffering only Stop appears, and
    // when playing but paused the buttons are Stop and Play.
    notificationBuilder.mActions.clear()
    notificationBuilder.addAction(NotificationCompat.Action(R_drawable.ic_stop, getString(R_string.action_stop), stopIntent))
    mediaStyle.setShowActionsInCompactView(0)
    if (isPlaying) {
      notificationBuilder.addAction(
        NotificationCompat.Action(
          if (isPlayerPlaying()) R_drawable.ic_pause else R_drawable.ic_play,
          getString(if (isPlayerPlaying()) R_string.action_pause else R_string.action_play),
          pauseOrPlayIntent
        )
      )
      mediaStyle.setShowActionsInCompactView(0, 1)
    }
  }

  fun setLargeIcon2(bitmap: Bitmap) {
    notificationBuilder.setLargeIcon(bitmap)
  }

  private fun setNotificationText(text: String) {
    notificationBuilder.setTicker(text)
      .setContentText(text)
  }

  override fun onBind(intent: Intent): IBinder? {
    return null
  }

  override fun onCreate() {
    super.onCreate()
    instance = this
    notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    initAudioPlayer()
    setupMediaSession()
    registerActionReceiver()
    registerConnectivityReceiver()
    setupNotification()
  }

  override fun onDestroy() {
    Timber.d("onDestroy")
    try {
      stoppedIntent.send()
    } catch (e: PendingIntent.CanceledException) {
      Timber.e(e)
    }
    tracker.sendEvent(baseContext, MatchPhase.HalfTime, *streamUrls, delay = sleepTimer.elapsedSeconds)
    releaseResources()
  }

  private fun releaseResources() {
    stopForeground(true)
    notificationManager.cancel(100)
    mediaSession.release()
    audioPlayer.stop()
    sleepTimer.stop()
    unregisterReceiver(actionReceiver)
    unregisterReceiver(connectivityReceiver)
    Glide.with(this)
      .clear(artworkCallback)
    Glide.with(this)
      .clear(iconCallback)
    instance = null
  }

  override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
    // Media button intents go to the session, which calls back into mediaSessionCallback.
    if (intent.action != null && intent.action == Intent.ACTION_MEDIA_BUTTON) {
      MediaButtonReceiver.handleIntent(mediaSession, intent)
    } else {
      readStreamData(intent)
      // readStreamData has already shown the toast and called stopSelf in this case.
      if (streamDuration == 0L || streamUrl.isEmpty() || iconUrl.isEmpty() || title.isEmpty()) return START_NOT_STICKY
      tracker.trackEvent(baseContext, Constants.AUDIO_STREAM_START, *streamUrls)
      // An active session means an earlier stream was started, so its player is stopped before the
      // new one starts.
      if (mediaSession.isActive) audioPlayer.stop()
      broadcastAction("AUDIO_STREAM_START")
      sleepTimer.start(this)
      startForegroundNotification()
      loadArtwork()
      startPlayback()
      updateTitleMetadata()
      // The session is activated last, after its metadata and playback setup are in place.
      mediaSession.isActive = true
    }
    return START_NOT_STICKY
  }

  // Stops a stream that tried to buffer while offline and restarts it once the connection is back.
  private fun restartIfNeeded() {
    Timber.d("doWeNeedToRestartAudioStream? noConnectivity = %b, isBuffering = %b", noConnectivity, isBuffering)
    if (noConnectivity && isBuffering) {
      isLoading = true
      audioPlayer.stop()
      Timber.d("We need to restart the stream because we attempted to buffer with no internet!")
    }
    // The restarting flag lets only one rebuild run while the player keeps reporting states; it is
    // set here and in reloadStream, and cleared once the rebuilt player reports playing.
    if (!noConnectivity && isLoading && !restarting) {
      restarting = true
      audioPlayer.stop()
      initAudioPlayer()
      startPlayback()
    }
  }

  private fun readStreamData(intent: Intent) {
    val streamData = intent.getParcelableExtra<RadioDataItem>("RADIO STREAM DATA")
    streamDuration = streamData?.matchId ?: 0L
    streamUrl = streamData?.streamUrl ?: ""
    title = streamData?.title ?: ""
    iconUrl = streamData?.logoUrl ?: ""
    // Keeps the first three parsed share fields and adds the title. For example, five fields
    // become 3 fields plus the title, 4 entries in all; null trackingValues gives an empty array.
    streamUrls = streamData?.trackingValues
      ?.parseShareFields()
      ?.let { it.take(3) }
      ?.let { it.plus(title) }
      ?.toTypedArray()
      ?: arrayOf()

    // If any of the four values is missing, a toast is shown and the service stops; onStartCommand
    // repeats this check to return early.
    if (streamDuration == 0L || streamUrl.isEmpty() || iconUrl.isEmpty() || title.isEmpty()) {
      Toast.makeText(this, R_string.stream_unavailable, Toast.LENGTH_SHORT).show()
      stopSelf()
    }
  }

  fun isPlayerPlaying(): Boolean {
    return audioPlayer.isPlaying
  }

  fun pause() {
    // Acts only when the player is playing, and sets the session to PAUSED directly.
    if (isLoading) return
    if (isPlayerPlaying()) {
      audioPlayer.pause()
      broadcastAction("AUDIO_STREAM_PAUSED")
      updateNotificationActions()
      setNotificationText(getString(R_string.stream_paused, title))
      updateNotification()
      updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
    }
  }

  fun play(force: Boolean = false) {
    if (isLoading) return
    // force lets beginFirstPlayback repeat the play call and the notification updates even while
    // the player already reports playing.
    if (!isPlayerPlaying() || force) {
      audioPlayer.play()
      broadcastAction("AUDIO_STREAM_PLAYING")
      updateNotificationActions()
      setNotificationText(getString(R_string.stream_playing, title))
      updateNotification()
    }
  }

  /**
   * Called when the sleep timer finishes; it only sends an event and does not stop playback.
   */
  override fun onFinished() {
    tracker.sendEvent(baseContext, MatchPhase.NotStarted, *streamUrls)
  }

  /**
   * Removing the app's task stops the service.
   */
  override fun onTaskRemoved(rootIntent: Intent) {
    stopSelf()
  }

  companion object {

    /**
     * Set in onCreate and cleared in releaseResources, so it is null while no service is running.
     */
    var instance: AudioStreamService? = null

    fun getCurrent(): AudioStreamService? {
      return instance
    }

    /**
     * actionReceiver registers with this filter but reacts only to STOP and PAUSE_PLAY, and
     * ignores the other actions, including those this service broadcasts itself.
     */
    fun getIntentFilter(): IntentFilter {
      val intentFilter = IntentFilter()
      intentFilter.addAction("AUDIO_STREAM_START")
      intentFilter.addAction("AUDIO_STREAM_STOP")
      intentFilter.addAction("AUDIO_STREAM_PAUSE_PLAY")
      intentFilter.addAction("AUDIO_STREAM_STOPPED")
      intentFilter.addAction("AUDIO_STREAM_PLAYING")
      intentFilter.addAction("AUDIO_STREAM_BUFFERING")
      intentFilter.addAction("AUDIO_STREAM_CHANGED")
      intentFilter.addAction("AUDIO_STREAM_PAUSED")
      return intentFilter
    }
  }
}
