/*
 * A WebView that sends every link navigation to another app through an ACTION_VIEW intent instead
 * of loading it in place, and reports each finished page to a listener. Setting a chrome client
 * turns JavaScript on and remembers it if it is a FullscreenClient. The first loadData or
 * loadDataWithBaseURL call registers a bridge named "_VideoEnabledWebView", whose notifyVideoEnd
 * hides fullscreen video through that client on the main thread. setOnPageFinishedListener must be
 * called before any page finishes loading, because onPageFinished reads the lateinit listener.
 */
package au.com.norvilio.utils.view.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import fullscreen.FullscreenClient

class VideoEnabledWebView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    interface OnPageFinishedListener {
        fun onPageFinished2()
    }

    private var fullscreenClient: FullscreenClient? = null
    private var isJavascriptInterfaceAdded = false
    // If this is unset when a page finishes, reading it throws
    // UninitializedPropertyAccessException.
    private lateinit var onPageFinishedListener: OnPageFinishedListener

    init {
        webViewClient = VideoWebViewClient()
    }

    private inner class VideoWebViewClient : WebViewClient() {
        /**
         * Returns true in every case, so the WebView never loads the link itself, even when no app
         * can open it.
         */
        private fun openExternalUrl(view: WebView, url: String): Boolean {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                ContextCompat.startActivity(view.context, intent, null)
            } catch (e: ActivityNotFoundException) {
                // No installed app handles this link; stay on the current page.
            }
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean =
            openExternalUrl(view, request?.url.toString())

        @SuppressWarnings("DeprecatedCallableAddReplaceWith")
        @Deprecated("")
        override fun shouldOverrideUrlLoading(view: WebView, url: String) = openExternalUrl(view, url)

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            val listener = onPageFinishedListener
            listener.onPageFinished2()
        }
    }

    override fun setWebChromeClient(client: WebChromeClient?) {
        super.setWebChromeClient(client)
        // JavaScript must be on for page script to reach the registered bridge.
        @Suppress("DEPRECATION") settings.javaScriptEnabled = true
        // A client that is not a FullscreenClient leaves any earlier FullscreenClient in place.
        if (client is FullscreenClient) {
            this.fullscreenClient = client
        }
    }

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        super.loadData(data, mimeType, encoding)
        injectJavascriptInterface()
    }

    override fun loadDataWithBaseURL(
        baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?
    ) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        injectJavascriptInterface()
    }

    /**
     * Check if video ends
     */
    inner class VideoEndBridge {

        private fun hideFullscreenVideo(video: VideoEnabledWebView) {
            // Does nothing until a FullscreenClient has been set.
            video.fullscreenClient?.onHideCustomView()

        }

        @JavascriptInterface
        fun notifyVideoEnd() {
            // This code is not executed in the UI thread, so we must force that to happen
            Handler(Looper.getMainLooper()).post { hideFullscreenVideo(this@VideoEnabledWebView) }
        }
    }

    fun setOnPageFinishedListener(onPageFinishedListener: OnPageFinishedListener) {
        this.onPageFinishedListener = onPageFinishedListener
    }

    private fun injectJavascriptInterface() {
        // The flag registers the bridge only once, so later loads keep using the first
        // VideoEndBridge object.
        if (!isJavascriptInterfaceAdded) {
            addJavascriptInterface(VideoEndBridge(), "_VideoEnabledWebView")
            isJavascriptInterfaceAdded = true
        }
    }
}
