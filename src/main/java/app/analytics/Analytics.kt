package app.analytics

import timber.log.Timber

/**
 * Takes the screens' own events (ScreenEvents), which carry no analytics id, and writes them to
 * the app's log.
 */
object Analytics {

    fun track(event: ScreenEvents) {
        Timber.d("screen event: %s", event)
    }
}
