/*
 * Wraps one ad view as a list row whose id is the ad view's hash code; binding puts that ad view
 * into the row's LinearLayout, and a row already holding an ad keeps it unless its ad unit id
 * differs.
 */
package app.ads

import app.recycler.ListItem
import com.xwray.groupie.GroupieViewHolder
import app.resources.ResourceIdsSecondary
import android.widget.LinearLayout
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.ui.binding.LinearBinding

data class GoogleAdsItem(
    private val adView: AdManagerAdView,
) : ListItem(adView.hashCode().toLong()) {

    override fun getLayout(): Int = ResourceIdsSecondary.item_google_ads

    override fun bind(viewHolder: GroupieViewHolder, lastBound: Int) {
        LinearBinding.bind(viewHolder.itemView).run {
            if (linearLayout.childCount > 0) {
                refreshAdIfChanged(linearLayout)
            } else {
                attachAdView(linearLayout)
            }
        }
    }

    private fun refreshAdIfChanged(layout: LinearLayout) {
        val currentAdView = layout.getChildAt(0) as AdManagerAdView
        if (currentAdView.adUnitId != adView.adUnitId) attachAdView(layout)
    }

    private fun attachAdView(layout: LinearLayout) {
        (adView.parent as? LinearLayout)?.removeAllViews()
        layout.removeAllViews()
        layout.addView(adView)
    }
}
