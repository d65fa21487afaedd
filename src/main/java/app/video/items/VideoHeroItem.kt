/*
 * Binds one VideoEntity into the large hero layout with the same rules as the card. The tag colour
 * tints the icon background, the divider and the title. The time line switches on
 * hasResumePosition. The exclusive tag and the progress bar never show at the same time. Because
 * this is a data class, equality compares the wrapped entity.
 */
package app.video.items

import android.view.View
import app.model2.VideoEntity
import app.model2.hasResumePosition
import app.platform.AppDateFormatter
import app.resources.ResourceIdsSecondary
import app.ui.binding.ExtendedControlsBinding
import app.ui.extensions.applyRoundedOutline
import app.ui.extensions2.loadUrl
import app.ui.extensions2.setVisible
import au.com.norvilio.utils.view.CircleOutlineProvider
import items.ModelItem
import com.xwray.groupie.GroupieViewHolder

data class VideoHeroItem(private val entity: VideoEntity) : ModelItem<VideoEntity>() {

    override val model: VideoEntity
        get() = entity

    override fun bind(viewHolder: GroupieViewHolder, i: Int) {
        val binding = ExtendedControlsBinding.bind(viewHolder.itemView)

        binding.tagView.setupWith(binding.root).setFrameClearDrawable(binding.root.background).applyRoundedOutline()

        // Applied after the rounded outline setup, so the circle outline is the one the tag keeps.
        binding.tagView.setOutlineProvider(outlineProvider)

        binding.thumbnailImage.loadUrl(model.thumbnail?.url)
        binding.iconImage.visibility = View.VISIBLE
        binding.iconImage.setBackgroundColor(model.tag.color)
        binding.dividerView.background.setTint(model.tag.color)
        binding.titleText.setText(model.tag.value)
        binding.subtitleText.text = model.name
        // Shows relative seconds from duration and resumePosition when there is a resume position,
        // and otherwise the time since createdDate.
        binding.timeText.text = when {
            model.hasResumePosition -> AppDateFormatter.formatRelativeSeconds(
                binding.root.context, model.duration, model.resumePosition
            )
            else -> AppDateFormatter.formatRelativeTime(binding.root.context, model.createdDate)
        }
        // Shown only for exclusive videos that have no resume position, which is exactly when the
        // seek bar below is hidden.
        binding.tagView.setVisible(model.isExclusive && !model.hasResumePosition)

        // Display-only progress: swallow touches
        binding.seekBar.setOnTouchListener { _, _ -> true }
        binding.seekBar.max = model.duration.toInt()
        binding.seekBar.progress = model.resumePosition
        binding.seekBar.setVisible(model.hasResumePosition)
    }

    private val outlineProvider: CircleOutlineProvider
        get() = CircleOutlineProvider

    override fun getLayout(): Int =
        ResourceIdsSecondary.item_video_hero
}
