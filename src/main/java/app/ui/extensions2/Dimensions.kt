package app.ui.extensions2

import android.content.res.Resources

/** This many density-independent pixels, in pixels of the current screen. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
