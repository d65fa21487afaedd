/*
 * Shows one web page in a WebView and reports sign-in completion to its host. onAttach keeps the
 * host as a Listener. onViewCreated binds the layout, sets the toolbar as the action bar, loads
 * the url argument or a default, and installs a client that watches navigations for the sign-in
 * callback marker. The binding lives from onViewCreated to onDestroyView, and back presses walk
 * the page history before leaving.
 */
package webview

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.navigation.Dialogs
import app.core.navigation.NavigableView
import androidx.navigation.NavAction
import app.resources.R_string
import app.resources.ResourceIdsSecondary
import app.ui.binding.WebPageBinding
import app.ui.common.AccountEvent

class WebViewFragment : Dialogs<Any, Any>(), NavigableView {

  override val layoutId: Int = ResourceIdsSecondary.webViewLayout

  // A single page: nothing to navigate to, show or restore.
  override fun navigate2(action: NavAction) = Unit

  override fun showContent() = Unit

  override fun restoreState(state: Parcelable) = Unit


  private var listener: Listener? = null

  override fun onBackPressed(): Boolean {
    // Uses the WebView's own history first; with no history or no binding, the press goes to the
    // base class.
    val wentback = binding?.webView?.canGoBack() == true
    if (wentback) {
      binding?.webView?.goBack()
    } else {
      return super.onBackPressed()
    }
    return true
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    try {
      // If the host doesn't implement Listener, the cast fails, listener stays null, and sign-in
      // callbacks are dropped without notice.
      listener = context as Listener
    } catch (e: ClassCastException) {
      timber.log.Timber.i("parent does not implement webviewfragment.Listener, callbacks will not work!")
    }

  }

  interface Listener {
    fun onSignInComplete(event: AccountEvent)
  }


  private var binding: WebPageBinding? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(ResourceIdsSecondary.webViewLayout, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding =  WebPageBinding.bind(view)
    appCompatActivity?.apply {
      setSupportActionBar(binding?.toolbar)
    }
    appCompatActivity?.supportActionBar?.setDisplayShowTitleEnabled(false)
    super.onViewCreated(view, savedInstanceState)

    binding?.apply {
      webView.settings.javaScriptEnabled = true
      webView.settings.domStorageEnabled = true

      // A missing or null url argument falls back to the default string resource.
      val url = arguments?.getString("url") ?: getString(R_string.defaultWebUrl)

      webView.webViewClient = object : WebViewClient() {
        // Older platforms call this string overload and newer ones the request overload, so both
        // check for the marker.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
          //For Logging In
          if (url.contains("hubapp://callback")) {
                listener?.onSignInComplete(AccountEvent.ACCOUNT_SIGN_IN_COMPLETE)
          }
          // Returning false lets the WebView load the URL itself, even after the callback is
          // reported.
          return false
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
          //For Logging In
          if (request.url.toString().contains("hubapp://callback")) {
            listener?.onSignInComplete(AccountEvent.ACCOUNT_SIGN_IN_COMPLETE)
          }
          return false
        }

        override fun onPageFinished(view: WebView, url: String) {
          super.onPageFinished(view, url)
          // Nothing here shows the progress bar again, so it stays hidden after the first page
          // finishes.
          progressBar.visibility = View.GONE
        }
      }

      webView.loadUrl(url)

    }
  }


  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding releases the view references after destruction, and later binding?.
    // calls then do nothing.
    binding = null
  }

  companion object {
    private val TAG = WebViewFragment::class.java.canonicalName
  }

}
