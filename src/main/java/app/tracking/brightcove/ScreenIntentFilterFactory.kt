package app.tracking.brightcove

import android.content.Intent
import android.content.IntentFilter

/** The broadcasts a player listens to while shown: the screen turning off and on. */
object ScreenIntentFilterFactory {

    fun create(): IntentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_SCREEN_OFF)
        addAction(Intent.ACTION_SCREEN_ON)
    }
}
