/*
 * Binds a video card: thumbnail, a duration title in minutes and seconds, the video name, an
 * exclusive tag and a display-only resume progress bar. Subclasses supply the layout and model.
 * The tag view's frame setup and pill outline are applied once per view holder in
 * createViewHolder, while bind refills the content for each item.
 */
package app.match.summary

import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import items.ModelItem
import app.model2.VideoEntity
import app.model2.hasResumePosition
import app.nav.FontResources as FontRes
import app.resources.R_string
import app.ui.binding.SeekBarTagBinding
import app.ui.extensions.applyRoundedOutline
import app.ui.extensions2.loadUrl
import app.ui.extensions2.setVisible
import au.com.norvilio.utils.view.PillRightOutlineProvider
import com.xwray.groupie.GroupieViewHolder
import java.util.concurrent.TimeUnit

abstract class VideoCarouselItemBase(open val entity: VideoEntity) : ModelItem<VideoEntity>() {

    override fun getId() = entity.id

    override fun bind(holder: GroupieViewHolder, position: Int) {
        val binding = SeekBarTagBinding.bind(holder.itemView)
        val context = binding.root.context
        val resources = binding.root.resources
        binding.leftImage.loadUrl(entity.thumbnail?.url)

        val bodyFont = ResourcesCompat.getFont(context, FontRes.bodyFont)
        binding.titleView.typeface = bodyFont
        binding.subtitleView.typeface = bodyFont

        // For 125000 ms, seconds is 125 % 60 = 5 and minutes is 2; minutes are not capped at 60,
        // so a 70-minute video shows 70 minutes.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(entity.duration) % 60
        val minutes = TimeUnit.MILLISECONDS.toMinutes(entity.duration)

        binding.titleView.text = resources.getString(
            R_string.videoDuration, minutes, seconds)

        binding.subtitleView.text = entity.name
        binding.tagView.setVisible(entity.isExclusive)

        binding.seekBar.apply {
            // The this@ label is needed because inside apply, this refers to the seek bar.
            setOnTouchListener(this@VideoCarouselItemBase::consumeTouch)
            // max is the duration in milliseconds, so resumePosition must use the same unit for
            // the bar to fill in proportion.
            max = entity.duration.toInt()
            progress = entity.resumePosition
            setVisible(entity.hasResumePosition)
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        SeekBarTagBinding.bind(itemView).apply {
            tagView.setupWith(root).setFrameClearDrawable(root.background).applyRoundedOutline()
            tagView.outlineProvider = PillRightOutlineProvider
        }
        return super.createViewHolder(itemView)
    }

    // The progress bar is display-only, so all touches are swallowed.
    private fun consumeTouch(view: View, event: MotionEvent) = true
}
