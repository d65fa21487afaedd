package app.platform

import android.os.Build

/**
 * Checks of what the Android release the app runs on offers.
 */
object AndroidVersion {

    // VibrationEffect arrived in Android 8.0 (API 26).
    fun hasVibrationEffect(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
