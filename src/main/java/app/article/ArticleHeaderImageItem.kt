/*
 * Renders an article's header image as a list row. The image is loaded center-cropped, and a play
 * icon appears only when the article has a video. The caption group is shown only when the caption
 * is non-empty.
 */
package app.article

import app.model2.ArticleEntity
import app.model2.ImageEntity
import app.resources.ResourceIdsSecondary
import app.ui.binding.ItemOverlayBinding
import app.ui.extensions2.hideGroup
import app.ui.extensions2.loadUrl
import app.ui.extensions2.setVisible
import app.ui.extensions2.showGroup
import com.bumptech.glide.request.RequestOptions
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ArticleHeaderImageItem(
    val articleEntity: ArticleEntity,
    private val imageEntity: ImageEntity
) : Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(ItemOverlayBinding.bind(viewHolder.itemView)) {
            badge.loadUrl(imageEntity.url, RequestOptions.centerCropTransform())
            icon.setVisible(articleEntity.video != null)
            group.run {
                // An empty caption hides the whole group on every bind, so a row never keeps a
                // caption group shown from earlier state.
                if (0 < imageEntity.caption.length) {
                    showGroup()
                    label.text = imageEntity.caption
                } else hideGroup()
            }
        }
    }

    override fun getLayout(): Int = ResourceIdsSecondary.item_article_header_image
}
