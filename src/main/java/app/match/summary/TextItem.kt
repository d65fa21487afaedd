package app.match.summary

import android.view.View
import app.resources.ResourceIdsSecondary
import app.ui.binding.TextPairBinding2
import yf.g_2
import yf.h_2

open class TextItem : h_2<g_2>() {

    var title = ""
    var subtitle = ""

    override fun l() = ResourceIdsSecondary.textItem

    override fun a(holder: g_2, position: Int) {
        val binding = TextPairBinding2.bind(holder.itemView)
        binding.secondText.text = title
        // VISIBLE is restored explicitly, because a recycled view may still be GONE from an
        // earlier empty subtitle.
        if (subtitle.isEmpty()) {
            binding.firstText.visibility = View.GONE
        } else {
            binding.firstText.visibility = View.VISIBLE
            binding.firstText.text = subtitle
        }
    }
}
