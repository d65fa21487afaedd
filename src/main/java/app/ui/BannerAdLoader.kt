/*
 * Creates a banner view sized by item kind for the given ad unit, builds a request and starts
 * loading it; the attached listener then delivers the view once it loads.
 */
package app.ui

import android.content.Context
import app.model2.AdState
import app.model2.ItemKind
import app.nav.ResourceIds
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

internal object BannerAdLoader {

    /**
     * This when has no else branch yet compiles, so it covers every ItemKind; adding a kind stops
     * compilation until it is given a size.
     */
    private fun toAdSize(adType: ItemKind): AdSize =
        when (adType) {
            ItemKind.ItemKindFirst -> AdSize.MEDIUM_RECTANGLE
        }

    fun load(context: Context,
              adType: ItemKind,
              googleAdsEntity: AdState.Valid,
              onLoadCallback: (AdManagerAdView) -> Unit) {
        val banner = AdManagerAdView(context).apply {
            setAdSizes(toAdSize(adType))
            setAdUnitId(googleAdsEntity.adUnit)
        }

        val adRequest = AdManagerAdRequest.Builder()
        // The targeting key and value come from string resources and are added only when the ad
        // state allows adult ads.
        if (googleAdsEntity.showAdultAds) {
            adRequest.addCustomTargeting(context.getString(ResourceIds.adRequestExtraKey),
                context.getString(ResourceIds.adRequestExtraValue))
        }

        banner.loadAd(adRequest.build())

        banner.setAdListener(
            BannerAdListener(onLoadCallback, banner)
        )
    }
}
