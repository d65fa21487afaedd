/*
 * A single-button row that calls the given onClick each time the button is tapped. isSameAs
 * matches on type alone, so any two such rows count as the same item in diffs.
 */
package app.video.items

import app.resources.ResourceIdsSecondary
import app.ui.binding.VideoPlayListAllBinding
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

data class VideoPlayListAllItem(private val onClick: () -> Unit) : Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, i: Int) {
        VideoPlayListAllBinding.bind(viewHolder.itemView).button.setOnClickListener {
            onClick.invoke()
        }
    }

    override fun getLayout(): Int =
        ResourceIdsSecondary.item_video_play_list_all

    override fun isSameAs(other: Item<*>): Boolean {
        return other is VideoPlayListAllItem
    }
}
