package app.ui

import android.content.Context
import app.model2.AdState
import app.model2.ItemKind
import app.nav.ResourceIds
import x9.g_2
import y9.a_2
import y9.b_2

internal object BannerAdLoader {

    /**
     * This when has no else branch, so adding an ItemKind value fails to compile until it is
     * mapped here.
     */
    private fun toAdSize(adType: ItemKind): g_2 =
        when (adType) {
            ItemKind.ItemKindFirst -> g_2.i
        }

    fun load(context: Context,
              adType: ItemKind,
              googleAdsEntity: AdState.Valid,
              onLoadCallback: (b_2) -> Unit) {
        val banner = b_2(context).apply {
            setAdSizes(toAdSize(adType))
            setAdUnitId(googleAdsEntity.adUnit)
        }

        val adRequest = a_2.a_3()
        // The extra key/value pair goes on the request only when showAdultAds is true.
        if (googleAdsEntity.showAdultAds) {
            adRequest.i(context.getString(ResourceIds.adRequestExtraKey),
                context.getString(ResourceIds.adRequestExtraValue))
        }

        banner.e(adRequest.c())

        banner.setAdListener(
            BannerAdListener(onLoadCallback, banner)
        )
    }
}
