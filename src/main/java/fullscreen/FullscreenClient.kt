package fullscreen

import android.webkit.WebChromeClient

/**
 * The chrome client of a web view whose videos can go full screen; the web view calls
 * onHideCustomView when a video ends.
 */
open class FullscreenClient : WebChromeClient()
