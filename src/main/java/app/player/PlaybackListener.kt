package app.player

/** Told by the PlaybackMonitor whether the stream being watched is live. */
interface PlaybackListener {
    fun onLiveEnabled()
    fun onLiveDisabled()
}
