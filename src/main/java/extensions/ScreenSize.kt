package extensions

import android.content.res.Resources

/** The screen's size in pixels, in its current orientation. */
object ScreenSize {

    fun width(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun height(): Int = Resources.getSystem().displayMetrics.heightPixels
}
