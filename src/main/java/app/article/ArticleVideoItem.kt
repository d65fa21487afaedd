/*
 * Binds an article with a video into a list row, showing the thumbnail, a tag-colored icon, the
 * formatted duration, the tag name and creation time in the tag color, and an exclusive marker.
 * isSameAs matches items by article id while equals compares the whole model, so the same article
 * with changed content counts as the same item with different content.
 */
package app.article

import android.view.ViewOutlineProvider
import app.model2.ArticleEntity
import app.platform.AppDateFormatter
import app.resources.ResourceIdsSecondary
import app.ui.binding.PlayerControlsBinding
import app.ui.extensions.applyRoundedOutline
import app.ui.extensions2.loadUrl
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import au.com.norvilio.utils.view.PillLeftOutlineProvider
import items.ModelItem
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

open class ArticleVideoItem(private val entity: ArticleEntity) :
    ModelItem<ArticleEntity>() {
    override val model: ArticleEntity
        get() = entity

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(PlayerControlsBinding.bind(viewHolder.itemView)) {

            val background = root.background
            tagView
                .setupWith(root)
                .setFrameClearDrawable(background)
                .applyRoundedOutline()
            tagView.outlineProvider = outlineProvider

            thumbnailImage.loadUrl(model.thumbnail?.url)
            iconImage.setBackgroundColor(model.tag.color)
            iconImage.setGone(model.video == null)
            // A missing video formats as zero milliseconds, and the next line hides the text in
            // that case anyway.
            durationText.text = AppDateFormatter.formatMillis(model.video?.duration ?: 0L)
            durationText.setGone(model.video == null)
            titleText.text = model.tag.value
            titleText.setTextColor(model.tag.color)
            // Here timeText receives the title and subtitleText the relative creation time, unlike
            // the hero item.
            timeText.text = model.title
            subtitleText.text = AppDateFormatter.formatRelativeTime(root.context, model.createdDate)
            subtitleText.setTextColor(model.tag.color)
            tagView.setVisible(model.exclusive)
        }
    }

    /**
     * This is open so a subclass can give the tag view a different outline; the base uses the left
     * pill provider.
     */
    open val outlineProvider: ViewOutlineProvider get() = PillLeftOutlineProvider
    override fun isSameAs(other: Item<*>): Boolean = other is ArticleVideoItem && other.model.id == model.id
    override fun getLayout(): Int = ResourceIdsSecondary.item_article_video
    override fun equals(other: Any?): Boolean {
        if (other !is ArticleVideoItem) return false
        return other.model == model
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

}
