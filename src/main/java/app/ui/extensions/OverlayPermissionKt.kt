/*
 * Reports whether the app may draw over other apps, treating platforms without that permission as
 * granted.
 */
package app.ui.extensions

import android.content.Context
import android.provider.Settings
import app.platform.PlatformVersion

fun Context.hasOverlayPermission(): Boolean =
    if (PlatformVersion.current.supportsOverlayPermission()) {
        Settings.canDrawOverlays(this)
    } else {
        true
    }
