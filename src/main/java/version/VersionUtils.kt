package version

import android.os.Build

/** The platform versions the video dialogs tell apart. */
object VersionUtils {
    val isAtLeastM: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    val isAtLeastO: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
