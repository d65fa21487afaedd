/*
 * Binds one VideoEntity into a card row: thumbnail, tag label and colour, name, a time line and a
 * read-only progress bar. The time text, the exclusive tag and the progress bar all depend on
 * hasResumePosition. isSameAs matches on entity id, while equals and hashCode follow the whole
 * model, so an edited entity with the same id is still the same row but is no longer equal to the
 * old item.
 */
package app.video.items

import android.view.View
import android.view.ViewOutlineProvider
import app.model2.VideoEntity
import app.model2.hasResumePosition
import app.platform.AppDateFormatter
import app.resources.ResourceIdsSecondary
import app.ui.binding.PlayerControlsBinding
import app.ui.extensions.applyRoundedOutline
import app.ui.extensions2.loadUrl
import app.ui.extensions2.setVisible
import au.com.norvilio.utils.view.PillLeftOutlineProvider
import items.ModelItem
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

/**
 * Open so that a subclass can override outlineProvider.
 */
open class VideoCardItem(private val entity: VideoEntity) : ModelItem<VideoEntity>() {

    override fun isSameAs(other: Item<*>): Boolean =
        other is VideoCardItem && other.model.id == model.id

    override val model: VideoEntity
        get() = entity

    override fun bind(viewHolder: GroupieViewHolder, i: Int) {
        val binding = PlayerControlsBinding.bind(viewHolder.itemView)

        binding.tagView.setupWith(binding.root).setFrameClearDrawable(binding.root.background).applyRoundedOutline()

        // Set after applyRoundedOutline, so this provider replaces whatever outline that call
        // installed.
        binding.tagView.setOutlineProvider(outlineProvider)

        binding.thumbnailImage.loadUrl(model.thumbnail?.url)
        binding.iconImage.visibility = View.VISIBLE
        binding.iconImage.setBackgroundColor(model.tag.color)
        binding.titleText.text = model.tag.value
        binding.titleText.setTextColor(model.tag.color)
        binding.timeText.text = model.name
        // With a resume position this shows relative seconds built from duration and
        // resumePosition; otherwise it shows the time since createdDate.
        binding.subtitleText.text = when {
            model.hasResumePosition -> AppDateFormatter.formatRelativeSeconds(
                binding.root.context, model.duration, model.resumePosition
            )
            else -> AppDateFormatter.formatRelativeTime(binding.root.context, model.createdDate)
        }
        binding.subtitleText.setTextColor(model.tag.color)
        // Hidden whenever a resume position exists, so the tag and the progress bar never show
        // together.
        binding.tagView.setVisible(model.isExclusive && !model.hasResumePosition)
        binding.durationText.text = AppDateFormatter.formatMillis(model.duration)

        // Display-only progress: swallow touches
        binding.seekBar.setOnTouchListener { _, _ -> true }
        binding.seekBar.max = model.duration.toInt()
        binding.seekBar.progress = model.resumePosition
        binding.seekBar.setVisible(model.hasResumePosition)
        // Copies seekBar's visibility, so it must run after the line above sets it.
        binding.captionText.visibility = binding.seekBar.visibility
    }

    open val outlineProvider: ViewOutlineProvider
        get() = PillLeftOutlineProvider

    override fun getLayout(): Int =
        ResourceIdsSecondary.item_video_card

    override fun equals(other: Any?): Boolean =
        other is VideoCardItem && other.hashCode() == hashCode()

    override fun hashCode(): Int =
        model.hashCode()
}
