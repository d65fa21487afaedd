/*
 * Binds one VideoEntity into a half-width grid tile: thumbnail, tag-coloured container, badge and
 * accent, the name, the time since creation, an exclusive tag and a read-only progress bar. Unlike
 * the other video rows, the time line here always uses createdDate, even when a resume position
 * exists. The tag shows only for exclusive videos without a resume position, and the bar shows
 * only when a resume position exists.
 */
package app.video.items

import app.model2.VideoEntity
import app.model2.hasResumePosition
import app.platform.AppDateFormatter
import app.resources.ResourceIdsSecondary
import app.ui.binding.VideoWidgetBinding
import app.ui.extensions.applyRoundedOutline
import app.ui.extensions2.loadUrl
import app.ui.extensions2.setVisible
import au.com.norvilio.utils.view.PillRightOutlineProvider
import items.ModelItem
import com.xwray.groupie.GroupieViewHolder

data class VideoWidgetItem(private val entity: VideoEntity) : ModelItem<VideoEntity>() {

    /**
     * Integer half of the grid. With 4 spans a tile gets 2, so two tiles share a row; with 3 spans
     * a tile gets 1.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int): Int =
        totalSpanCount / 2

    override fun bind(viewHolder: GroupieViewHolder, i: Int) {
        val binding = VideoWidgetBinding.bind(viewHolder.itemView)

        binding.exclusiveTag.setupWith(binding.root).setFrameClearDrawable(binding.root.background).applyRoundedOutline()

        // Assigned after the rounded outline setup, so the right-pill outline is the one the tag
        // keeps.
        binding.exclusiveTag.outlineProvider = outlineProvider

        binding.exclusiveTag.setVisible(model.isExclusive && !model.hasResumePosition)
        // Display-only progress: swallow touches
        binding.seekBar.setOnTouchListener { _, _ -> true }
        binding.seekBar.max = model.duration.toInt()
        binding.seekBar.progress = model.resumePosition
        binding.seekBar.setVisible(model.hasResumePosition)

        binding.videoWidgetImageview.loadUrl(model.thumbnail?.url)
        binding.containerView.setBackgroundColor(model.tag.color)
        binding.badgeView.background.setTint(model.tag.color)
        binding.titleText.setText(model.tag.value)
        binding.subtitleText.text = model.name
        binding.timeText.text = AppDateFormatter.formatRelativeTime(binding.root.context, model.createdDate)
        binding.accentView.background.setTint(model.tag.color)

        binding.exclusiveTag.setVisible(model.isExclusive && !model.hasResumePosition)
        binding.seekBar.setOnTouchListener { _, _ -> true }
        binding.seekBar.max = model.duration.toInt()
        binding.seekBar.progress = model.resumePosition
        binding.seekBar.setVisible(model.hasResumePosition)
    }

    private val outlineProvider: PillRightOutlineProvider
        get() = PillRightOutlineProvider

    override fun getLayout(): Int =
        ResourceIdsSecondary.item_video_widget

    override val model: VideoEntity
        get() = entity
}
