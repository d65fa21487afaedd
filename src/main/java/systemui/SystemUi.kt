package systemui

import android.view.View

/** Shows or hides the status and navigation bars over a window's decor view. */
object SystemUi {

    @Suppress("DEPRECATION")
    fun show(decorView: View?) {
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    @Suppress("DEPRECATION")
    fun hide(decorView: View?) {
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
