/*
 * A switch row that passes each checked change to onCheckedChanged. Bind only installs the
 * listener and never sets the switch's state. isSameAs matches on type alone.
 */
package app.video.items

import app.resources.ResourceIdsSecondary
import app.ui.binding.SwitchRowBinding2
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

class VideoPlayListCheckItem(private val onCheckedChanged: ((isChecked: Boolean) -> Unit)) : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, i: Int) {
        val binding = SwitchRowBinding2.bind(viewHolder.itemView)
        // The listener is replaced on every bind, so a recycled row reports only to the callback
        // of the item bound last.
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChanged.invoke(isChecked)
        }
    }

    override fun isSameAs(other: Item<*>): Boolean =
        other is VideoPlayListCheckItem

    override fun getLayout(): Int =
        ResourceIdsSecondary.item_video_play_list_check

}
