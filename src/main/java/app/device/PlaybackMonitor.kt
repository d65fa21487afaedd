package app.device

import android.content.Context
import app.player.PlaybackListener

/**
 * Watches a player screen while it is shown: until [release] it is monitoring, which lets a loaded
 * video start by itself. The counts and flags are the monitor's settings as the player passes them
 * (checks and intervals for telling a live stream from an on-demand one); the listener hears of a
 * change between the two, which an on-demand player never makes.
 */
class PlaybackMonitor(
    context: Context,
    private val liveChecks: Int,
    private val vodChecks: Int,
    private val checkInterval: Int,
    private val retryInterval: Int,
    private val startLive: Boolean,
    private val reportChanges: Boolean,
    private val listener: PlaybackListener
) {
    private var monitoring = true

    fun isMonitoring(): Boolean = monitoring

    fun release() {
        monitoring = false
    }
}
