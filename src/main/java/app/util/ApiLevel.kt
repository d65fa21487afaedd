package app.util

import android.os.Build

/** The platform version checks the playback code makes. */
object ApiLevel {

    fun isAtLeastOreo(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
