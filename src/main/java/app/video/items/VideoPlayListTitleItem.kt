/*
 * Header row for the playlist that shows the video's tag, how long ago it was created, its name,
 * and an image that appears only for exclusive videos. isSameAs matches on type alone, while
 * data-class equality compares videoData. A different video is therefore the same row with unequal
 * content.
 */
package app.video.items

import app.model2.VideoEntity
import app.platform.AppDateFormatter
import app.resources.ResourceIdsSecondary
import app.ui.binding.ImageDualTextBinding
import app.ui.extensions2.setVisible
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

data class VideoPlayListTitleItem(private val videoData: VideoEntity) : Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ImageDualTextBinding.bind(viewHolder.itemView)
        binding.thirdText.text = videoData.tag.value
        binding.firstText.text = AppDateFormatter.formatRelativeTime(binding.container.context, videoData.createdDate)
        binding.secondText.text = videoData.name
        binding.image.setVisible(videoData.isExclusive)
    }

    override fun isSameAs(other: Item<*>): Boolean =
        other is VideoPlayListTitleItem

    override fun getLayout(): Int =
        ResourceIdsSecondary.item_video_play_list_title

}
