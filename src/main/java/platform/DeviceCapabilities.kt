package platform

import android.os.Build

/**
 * What the device's graphics can do.
 */
class DeviceCapabilities private constructor() {

    /** Hardware view layers exist from Android 3.0 (API 11) on. */
    fun isHardwareLayerSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB

    companion object {
        val instance = DeviceCapabilities()
    }
}
