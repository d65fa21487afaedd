package app.web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import fullscreen.FullscreenClient

/**
 * Shows a web page's full-screen video in [fullscreenContainer] in place of [contentView], and
 * tells [listener] when full screen starts and ends.
 */
class FullscreenChromeClient(
    private val contentView: View,
    private val fullscreenContainer: ViewGroup,
    private val listener: ToggleListener,
    private val webView: WebView
) : FullscreenClient() {

    interface ToggleListener {
        fun setFullScreen(fullScreen: Boolean)
    }

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second video while one is shown is refused, as WebView expects.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        contentView.visibility = View.INVISIBLE
        fullscreenContainer.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        fullscreenContainer.visibility = View.VISIBLE
        listener.setFullScreen(true)
    }

    override fun onHideCustomView() {
        val view = customView ?: return
        fullscreenContainer.removeView(view)
        fullscreenContainer.visibility = View.GONE
        contentView.visibility = View.VISIBLE
        customViewCallback?.onCustomViewHidden()
        customView = null
        customViewCallback = null
        listener.setFullScreen(false)
    }
}
