/*
 * Two-line text row whose title and subtitle are mutable and read at bind time, so changes show
 * only after the item is bound again.
 */
package app.match.summary

import android.view.View
import app.resources.ResourceIdsSecondary
import app.ui.binding.TextPairBinding2
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

open class TextItem : Item<GroupieViewHolder>() {

    var title = ""
    var subtitle = ""

    override fun getLayout() = ResourceIdsSecondary.textItem

    override fun bind(holder: GroupieViewHolder, position: Int) {
        val binding = TextPairBinding2.bind(holder.itemView)
        binding.secondText.text = title
        // An empty subtitle hides its view entirely instead of leaving a blank line.
        if (subtitle.isEmpty()) {
            binding.firstText.visibility = View.GONE
        } else {
            binding.firstText.visibility = View.VISIBLE
            binding.firstText.text = subtitle
        }
    }
}
