/*
 * Plays a single stream through ExoPlayer and reports its progress to a PlaybackListener as
 * PlaybackStateCompat objects. Setting metadata builds a fresh player for the metadata's media URI
 * and starts it loading. Player events and the play, pause and release hooks from
 * PlaybackController all report through updateState. That method stores the new state code first
 * and then derives the allowed actions from it, so the listener always sees actions that match the
 * state it receives.
 */
package app.playback

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_STOP
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_CONNECTING
import android.support.v4.media.session.PlaybackStateCompat.STATE_ERROR
import android.support.v4.media.session.PlaybackStateCompat.STATE_NONE
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Util
import timber.log.Timber

class ExoPlayback(
        context: Context,
        private val playbackListener: PlaybackListener
) : PlaybackController(context) {

    private var player: SimpleExoPlayer? = null

    /**
     * This reflects the request to play, not actual audio output. It turns true as soon as
     * preparePlayer builds a player, because that method sets playWhenReady, and it is false while
     * no player exists.
     */
    override val isPlaying: Boolean
        get() = player?.playWhenReady ?: false

    /**
     * Recomputed from playbackState on each read. For example, STATE_PAUSED gives stop plus
     * play/pause, while STATE_BUFFERING or STATE_CONNECTING give stop alone.
     */
    private val actions: Long
        get() {
            val state = playbackState
            return when (state) {
                STATE_PAUSED,
                STATE_PLAYING -> ACTION_STOP or ACTION_PLAY_PAUSE
                else -> ACTION_STOP
            }
        }

    /**
     * Builds a new player, wires its events to updateState and the listener, then loads the
     * current metadata's URI and reports the connecting state.
     */
    private fun preparePlayer() {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

        val parameters = AdaptiveTrackSelection.Factory()
        val trackSelector =
                DefaultTrackSelector(context, parameters)

        val exoPlayer = SimpleExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .build()
        // Playback begins as soon as preparation finishes, with no separate call to play.
        exoPlayer.playWhenReady = true

        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                Timber.i("onInfo playWhenReady = ${exoPlayer.playWhenReady} " +
                        "playbackState = $state")

                // Reaching the end is handed to the listener instead of being reported as a state.
                when (state) {
                    Player.STATE_BUFFERING -> updateState(STATE_BUFFERING)
                    Player.STATE_READY -> updateState(STATE_PLAYING)
                    Player.STATE_ENDED -> playbackListener.onPlaybackEnded()
                    Player.STATE_IDLE -> updateState(STATE_NONE)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                Timber.e(error)
                updateState(STATE_ERROR)
            }
        })

        // The previous player is released before it is replaced, so repeated setMetadata calls
        // leave only one live player.
        player?.release()
        player = exoPlayer

        val uri = metadata?.description?.mediaUri.toString()
        Timber.i("Will play stream: %s", uri)

        // Produces DataSource instances through which media data is loaded.
        val userAgent = Util.getUserAgent(context,
                context.getString(context.applicationInfo.labelRes))
        val dataSourceFactory = com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(
                context,
                userAgent,
                bandwidthMeter
        )

        val mediaItem = MediaItem.Builder()
                .setUri(Uri.parse(uri))
                .build()
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem)
        player?.prepare(mediaSource)

        updateState(STATE_CONNECTING)
    }

    /**
     * Acts only when no play request is pending and a player exists. It reports playing at once
     * rather than waiting for the player to become ready.
     */
    override fun doPlay() {
        if (!isPlaying) {
            player?.let {
                it.playWhenReady = true
                updateState(STATE_PLAYING)
            }
        }
    }

    override fun doPause() {
        if (isPlaying) {
            player?.playWhenReady = false
            updateState(STATE_PAUSED)
        }
    }

    /**
     * The state is reported before release, so the position is still read from the live player.
     * Any later updateState reports position 0.
     */
    override fun doRelease() {
        updateState(STATE_STOPPED)
        player?.release()
        player = null
    }

    /**
     * The superclass stores the metadata first because preparePlayer reads it back through the
     * metadata property.
     */
    override fun setMetadata(metadata: MediaMetadataCompat) {
        super.setMetadata(metadata)
        preparePlayer()
    }

    /**
     * Stops the player without releasing it or reporting a new state.
     */
    override fun doStop() {
        player?.stop()
    }

    override fun setVolume(volume: Float) {
        player?.setVolume(volume)
    }

    /**
     * Speed 1 together with the elapsed-realtime timestamp lets session clients extrapolate the
     * position between updates.
     */
    private fun updateState(newState: Int) {
        playbackState = newState
        val builder = PlaybackStateCompat.Builder()
                .setActions(actions)
        val state = builder.setState(playbackState,
                player?.currentPosition ?: 0L,
                1f,
                SystemClock.elapsedRealtime())
                .build()
        playbackListener.onPlaybackStateChanged(state)
    }
}
