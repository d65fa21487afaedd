package app.tracking.brightcove

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import androidx.fragment.app.Fragment

/**
 * While enabled, turning the device to landscape turns the player's screen with it (the player goes
 * full screen) and turning it back to portrait turns the screen back.
 */
class FullScreenController(private val fragment: Fragment, context: Context?) {

    private val listener: OrientationEventListener? = context?.let {
        object : OrientationEventListener(it) {
            override fun onOrientationChanged(degrees: Int) {
                if (degrees == ORIENTATION_UNKNOWN) return
                val landscape = degrees in 60..120 || degrees in 240..300
                fragment.activity?.requestedOrientation = if (landscape)
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                else
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    fun enable() {
        listener?.takeIf { it.canDetectOrientation() }?.enable()
    }

    fun disable() {
        listener?.disable()
    }
}
