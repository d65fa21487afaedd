/*
 * Wraps a player with audio focus and noisy-audio handling, leaving the actual playback to
 * subclass hooks. play() requests focus and only then registers the receiver, calls doPlay and
 * restores full volume. pause() and stop() undo those steps before calling doPause or doRelease.
 * The inner focus listener reacts to focus changes by stopping, pausing, ducking or resuming. It
 * shares the pausedByFocusLoss flag with pause(), so a transient loss keeps focus held for the
 * later gain.
 */
package app.playback

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi
import app.util.ApiLevel

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
abstract class PlaybackController(protected val context: Context) {

    companion object {
        private val becomingNoisyFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    }

    /**
     * Guards registration so register and unregister each run at most once per cycle;
     * unregistering a receiver that is not registered throws.
     */
    private var registered: Boolean = false
    /**
     * Set only on a transient focus loss while playing. It tells pause() to keep focus and tells a
     * later gain to resume.
     */
    private var pausedByFocusLoss: Boolean = false

    /**
     * Pauses when the system reports that audio is about to become noisy, such as when headphones
     * are unplugged.
     */
    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                if (isPlaying) {
                    pause()
                }
            }
        }
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    private val focusListener = AudioFocusListener()

    private var currentMetadata: MediaMetadataCompat? = null

    val metadata: MediaMetadataCompat?
        get() = currentMetadata

    protected var playbackState: Int = PlaybackStateCompat.STATE_NONE

    abstract val isPlaying: Boolean

    fun pause() {
        // After a transient loss, focus is kept so the system can still deliver the gain that
        // resumes playback.
        if (!pausedByFocusLoss) {
            focusListener.abandonFocus()
        }
        unregisterNoisyReceiver()
        doPause()
    }

    fun play() {
        // Nothing happens if focus is refused or no AudioManager is available.
        if (focusListener.requestFocus()) {
            registerNoisyReceiver()
            doPlay()
            // Restores full volume in case ducking lowered it.
            setVolume(1f)
        }
    }

    fun stop() {
        focusListener.abandonFocus()
        unregisterNoisyReceiver()
        doRelease()
    }

    private fun registerNoisyReceiver() {
        if (!registered) {
            context.registerReceiver(noisyReceiver, becomingNoisyFilter)
            registered = true
        }
    }

    private fun unregisterNoisyReceiver() {
        if (registered) {
            context.unregisterReceiver(noisyReceiver)
            registered = false
        }
    }

    protected abstract fun doPlay()
    protected abstract fun doPause()
    protected abstract fun doRelease()

    abstract fun setVolume(volume: Float)
    abstract fun doStop()

    /**
     * Subclasses must call this first so the metadata is stored before they act on it.
     */
    @CallSuper
    open fun setMetadata(metadata: MediaMetadataCompat) {
        currentMetadata = metadata
    }

    private inner class AudioFocusListener: AudioManager.OnAudioFocusChangeListener {
        private var focusRequest: AudioFocusRequest? = null

        /**
         * Each request on Oreo and later builds a new request and stores it, so abandonFocus
         * releases the most recent one.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        private fun buildFocusRequest(): AudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build())
            .setWillPauseWhenDucked(false)
            .setAcceptsDelayedFocusGain(true)
            .setOnAudioFocusChangeListener(this)
            .build()
            .also { focusRequest = it }

        /**
         * Falls back to the listener-based call when no request object has been built yet.
         */
        fun abandonFocus() {
            if (ApiLevel.isAtLeastOreo()) {
                val request = focusRequest
                if (request != null) {
                    audioManager?.abandonAudioFocusRequest(request)
                } else {
                    audioManager?.abandonAudioFocus(this)
                }
            } else {
                audioManager?.abandonAudioFocus(this)
            }
        }

        fun requestFocus(): Boolean {
            val r = if (ApiLevel.isAtLeastOreo()) {
                audioManager?.requestAudioFocus(buildFocusRequest())
            } else {
                @Suppress("DEPRECATION")
                audioManager?.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            }

            // Only an immediate grant counts; a missing AudioManager yields null and therefore
            // false.
            return r == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }

        override fun onAudioFocusChange(focusChange: Int) {
            when (focusChange) {
                // Permanent loss clears the flag and stops playback entirely, which releases the
                // player through doRelease.
                AudioManager.AUDIOFOCUS_LOSS -> {
                    abandonFocus()
                    pausedByFocusLoss = false
                    stop()
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> if (isPlaying) {
                    pausedByFocusLoss = true
                    pause()
                }

                // Volume drops to 0.2 and stays there until a gain or the next play().
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> setVolume(0.2f)

                // A session that is still playing returns to full volume. One paused by a
                // transient loss resumes through play(), which requests focus again.
                AudioManager.AUDIOFOCUS_GAIN -> {
                    if (isPlaying) {
                        setVolume(1f)
                    } else if (pausedByFocusLoss) {
                        play()
                    }
                    pausedByFocusLoss = false
                }
            }
        }
    }
}
