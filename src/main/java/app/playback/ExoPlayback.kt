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
import com.google.android.exoplayer2.s1_2
import com.google.android.exoplayer2.source.w_2
import q9.a_2
import q9.l_2
import s9.r_2
import t9.r0_2

/**
 * Every setMetadata call builds a new player for the item's media URI and reports state changes to
 * playbackListener.
 */
class ExoPlayback(
        context: Context,
        private val playbackListener: PlaybackListener
) : PlaybackController(context) {

    private var player: s1_2? = null

    override val isPlaying: Boolean
        get() = player?.playWhenReady ?: false

    /**
     * Play/pause is offered only while paused or playing; stop is always offered.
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

    private fun preparePlayer() {
        val bandwidthMeter = r_2.b_2(context).a()

        val parameters = a_2.b_2()
        val trackSelector =
                l_2(context, parameters)

        val exoPlayer = s1_2.a_2(context)
            .b(trackSelector)
            .a()
        // Set before the source is attached so playback starts once ready; isPlaying reads this
        // flag.
        exoPlayer.playWhenReady = true

        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                gk.a_2.a.h("onInfo playWhenReady = ${exoPlayer.playWhenReady} " +
                        "playbackState = $state")

                // READY is reported as PLAYING regardless of playWhenReady. ENDED goes to the
                // listener without a state update.
                when (state) {
                    Player.STATE_BUFFERING -> updateState(STATE_BUFFERING)
                    Player.STATE_READY -> updateState(STATE_PLAYING)
                    Player.STATE_ENDED -> playbackListener.onPlaybackEnded()
                    Player.STATE_IDLE -> updateState(STATE_NONE)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                gk.a_2.a.c(error)
                updateState(STATE_ERROR)
            }
        })

        player = exoPlayer

        val uri = metadata?.description?.mediaUri.toString()
        gk.a_2.a.h("Will play stream: %s", uri)

        // Produces DataSource instances through which media data is loaded.
        val userAgent = r0_2.l0(context,
                context.getString(context.applicationInfo.labelRes))
        val dataSourceFactory = com.google.android.exoplayer2.upstream.d_2(
                context,
                userAgent,
                bandwidthMeter
        )

        val mediaItem = MediaItem.Builder()
                .g(Uri.parse(uri))
                .build()
        val mediaSource = w_2.b_2(dataSourceFactory)
                .a(mediaItem)
        player?.n(mediaSource)

        // Reported after the source is attached; the player listener later moves it to buffering
        // or playing.
        updateState(STATE_CONNECTING)
    }

    /**
     * With no player this does nothing. PLAYING is reported at once rather than waiting for READY.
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

    override fun doRelease() {
        // Sent before release so updateState can still read the player's position.
        updateState(STATE_STOPPED)
        player?.release()
        player = null
    }

    override fun setMetadata(metadata: MediaMetadataCompat) {
        // The superclass stores the metadata first, because preparePlayer reads the URI from it.
        super.setMetadata(metadata)
        preparePlayer()
    }

    override fun doStop() {
        player?.stop(true)
    }

    override fun setVolume(volume: Float) {
        player?.setVolume(volume)
    }

    /**
     * playbackState is assigned first because the actions getter reads it. Position is 0 when no
     * player exists, and speed is 1.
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
