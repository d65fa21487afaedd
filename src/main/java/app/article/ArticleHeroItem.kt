/*
 * Binds an article entity into a hero card row: it loads the article image, colors the icon and
 * divider with the tag color, and fills in the tag name, title and relative creation time. The
 * entity is exposed as the item's model, and equality and hash code depend only on that entity, so
 * two items built from equal entities compare equal.
 */
package app.article

import app.model2.ArticleEntity
import app.platform.AppDateFormatter
import app.resources.ResourceIdsSecondary
import app.ui.binding.ExtendedControlsBinding
import app.ui.extensions.applyRoundedOutline
import app.ui.extensions2.loadUrl
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import au.com.norvilio.utils.view.CircleOutlineProvider
import items.ModelItem
import com.xwray.groupie.GroupieViewHolder

class ArticleHeroItem(private val entity: ArticleEntity) : ModelItem<ArticleEntity>() {
    override val model: ArticleEntity
        get() = entity
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(ExtendedControlsBinding.bind(viewHolder.itemView)) {

            val background = root.background
            // tagView is first set up against the root view, with the root's own background as the
            // frame-clear drawable, and only then has its outline styled.
            tagView.setupWith(root).setFrameClearDrawable(background)
                .applyRoundedOutline()

            // This is assigned after applyRoundedOutline, so the circle provider is the outline in
            // place once bind returns.
            tagView.outlineProvider = outlineProvider

            thumbnailImage.loadUrl(entity.image?.url)
            iconImage.setBackgroundColor(entity.tag.color)
            iconImage.setGone(entity.video == null)
            dividerView.background.setTint(entity.tag.color)
            titleText.text = entity.tag.value
            subtitleText.text = entity.title
            timeText.text = AppDateFormatter.formatRelativeTime(root.context, entity.createdDate)
            tagView.setVisible(entity.exclusive)
        }
    }
    private val outlineProvider get() = CircleOutlineProvider
    override fun getLayout(): Int = ResourceIdsSecondary.item_article_hero
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleHeroItem) return false
        if (entity != other.entity) return false
        return true
    }

    override fun hashCode(): Int {
        return entity.hashCode()
    }

    override fun toString(): String {
        return "ArticleHeroItem(entity=$entity)"
    }

}
