package app.platform

import android.os.Build

/**
 * The Android release the app runs on, and what it allows.
 */
class PlatformVersion(private val sdkInt: Int) {

    // Drawing over other apps needs a runtime grant from Android 6.0 (API 23).
    fun supportsOverlayPermission(): Boolean = sdkInt >= Build.VERSION_CODES.M

    companion object {
        val current = PlatformVersion(Build.VERSION.SDK_INT)
    }
}
