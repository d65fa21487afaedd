/*
 * Fills a two-column row with broadcaster logos: TV logos go in the right column and radio logos
 * in the left. Each bind clears a column before inflating one image view per broadcaster, so a
 * recycled view never keeps logos from an earlier item. An empty list leaves its column empty and
 * hides that column's label.
 */
package app.match.summary

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.model2.BroadcasterEntity
import app.resources.ResourceIdsSecondary
import app.ui.binding.PairedLabelsBinding
import app.ui.extensions2.loadUrl
import com.xwray.groupie.GroupieViewHolder

class BroadcasterItem(private val tvBroadcasters: List<BroadcasterEntity>,
                      private val radioBroadcasters: List<BroadcasterEntity>) : TextItem() {

    override fun getLayout() = ResourceIdsSecondary.broadcasterItem

    override fun bind(holder: GroupieViewHolder, position: Int) {
        val binding = PairedLabelsBinding.bind(holder.itemView)
        val context = binding.root.context

        if (tvBroadcasters.isNotEmpty()) {
            binding.rightColumn.removeAllViews()
            binding.rightLabel.visibility = View.VISIBLE
            tvBroadcasters.map {
                // attachToRoot is false, so the column only supplies layout parameters and addView
                // attaches the view after its logo load has started.
                val view = LayoutInflater.from(context)
                    .inflate(ResourceIdsSecondary.broadcasterLogo, binding.rightColumn, false) as ImageView
                view.loadUrl(it.logo)
                binding.rightColumn.addView(view)
            }
        } else {
            // Views are removed even when the list is empty, which clears logos left by a
            // previously bound item.
            binding.rightColumn.removeAllViews()
            binding.rightLabel.visibility = View.GONE
        }

        if (radioBroadcasters.isNotEmpty()) {
            binding.leftColumn.removeAllViews()
            binding.leftLabel.visibility = View.VISIBLE
            radioBroadcasters.map {
                val view = LayoutInflater.from(context)
                    .inflate(ResourceIdsSecondary.broadcasterLogo, binding.rightColumn, false) as ImageView
                    view.loadUrl(it.logo)
                    binding.leftColumn.addView(view)
            }
        } else {
            binding.leftColumn.removeAllViews()
            binding.leftLabel.visibility = View.GONE
        }
    }
}
