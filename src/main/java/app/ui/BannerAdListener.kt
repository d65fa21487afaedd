/*
 * Adapts an ad listener for one banner: failed loads are only logged at debug level, and a
 * successful load hands that same view to the supplied callback.
 */
package app.ui

import timber.log.Timber
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

public class BannerAdListener(
    private val onLoadCallback: (AdManagerAdView) -> Unit,
    private val adView: AdManagerAdView
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Timber.d("Ad failed to load: $error")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        onLoadCallback(adView)
    }
}
