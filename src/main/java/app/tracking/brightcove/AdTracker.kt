package app.tracking.brightcove

import timber.log.Timber

/**
 * Follows the pre-roll ads of a player: which publisher the ads are for, whether one is playing and
 * how many have played.
 */
class AdTracker {

    var origin: String = ""
        private set
    var isAdPlaying = false
        private set
    var adsPlayed = 0
        private set

    fun setOrigin(origin: String) {
        this.origin = origin
    }

    fun startAd() {
        isAdPlaying = true
        Timber.d("ad started for %s", origin)
    }

    fun endAd() {
        if (isAdPlaying) adsPlayed++
        isAdPlaying = false
    }
}
