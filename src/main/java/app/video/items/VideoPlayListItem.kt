/*
 * A playlist row for one video that also tracks whether that video is the one now playing.
 * Selection starts as currentVideoId == id. updateCurrentVideo later changes it and calls
 * notifyChanged only on a real change. Bind picks the selection background, and the decoration
 * reads isSelected for its fill and alpha. The row's id is the video id. Because selected is
 * declared in the body, data-class equality ignores it and compares only videoData and
 * currentVideoId.
 */
package app.video.items

import app.model2.VideoEntity
import app.model2.hasResumePosition
import app.nav.ColorRes2
import app.platform.AppDateFormatter
import app.resources.ResourceIdsSecondary
import app.ui.binding.VideoPlayListItemBinding
import app.ui.extensions.applyRoundedOutline
import app.ui.extensions2.loadUrl
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import au.com.norvilio.utils.view.PillLeftOutlineProvider
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

data class VideoPlayListItem(val videoData: VideoEntity, private val currentVideoId: Long) :
    Item<GroupieViewHolder>(videoData.id) {

    /**
     * Initial state only; after construction, updateCurrentVideo is the only public way to change
     * it.
     */
    private var selected: Boolean = currentVideoId == id

    private fun setSelected(value: Boolean) {
        // Checked against the old value first, so a call that keeps the same state triggers no
        // notifyChanged.
        if (value != selected) {
            notifyChanged()
        }
        selected = value
    }

    val isSelected: Boolean
        get() = selected

    /**
     * For example, a row for video 7 becomes selected when called with 7 and deselected when
     * called with any other id.
     */
    fun updateCurrentVideo(videoId: Long) {
        val isCurrentVideo = videoId == id
        setSelected(isCurrentVideo)
    }

    override fun getLayout(): Int =
        ResourceIdsSecondary.item_video_play_list

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = VideoPlayListItemBinding.bind(viewHolder.itemView)
        val context = binding.container.context
        binding.selectionView.setBackgroundResource(
            when {
                selected -> ColorRes2.playlist_selected_background
                else -> android.R.color.transparent
            }
        )
        binding.image.loadUrl(videoData.thumbnail?.url)
        binding.titleText.text = videoData.tag.value
        binding.timeText.text = when {
            videoData.hasResumePosition -> AppDateFormatter.formatRelativeSeconds(
                context, videoData.duration, videoData.resumePosition
            )
            else -> AppDateFormatter.formatRelativeTime(context, videoData.createdDate)
        }
        binding.subtitleText.text = videoData.name
        binding.duration.text = AppDateFormatter.formatMillis(videoData.duration)
        // The duration text is hidden when a resume position exists, and the progress views shown
        // below take its place.
        binding.duration.setGone(videoData.hasResumePosition)
        binding.tagView.setupWith(binding.container).setFrameClearDrawable(binding.container.background).applyRoundedOutline()
            .also {
                it.outlineProvider = PillLeftOutlineProvider
                it.setVisible(videoData.isExclusive && !videoData.hasResumePosition)
            }
        // Display-only progress: swallow touches
        binding.seekBar.setOnTouchListener { _, _ -> true }
        binding.seekBar.max = videoData.duration.toInt()
        binding.seekBar.progress = videoData.resumePosition
        binding.seekBar.setVisible(videoData.hasResumePosition)
        binding.progressBar.visibility = binding.seekBar.visibility
    }
}
