/*
 * Callback for state updates; onPlaybackEnded does nothing by default.
 */
package app.playback

import android.support.v4.media.session.PlaybackStateCompat

abstract class PlaybackListener {
    abstract fun onPlaybackStateChanged(state: PlaybackStateCompat)

    open fun onPlaybackEnded() {

    }
}
