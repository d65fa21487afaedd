/*
 * Renders a promo entity as a carousel cell in a Groupie list by loading its image URL into the
 * bound image view. Both the id and the model come from the wrapped entity, so two items whose
 * entities have the same id share an id.
 */
package promo

import app.model2.PromoItemEntity
import app.resources.ResourceIdsSecondary
import app.ui.binding.ImageFrameBinding
import app.ui.extensions2.loadUrl
import com.xwray.groupie.GroupieViewHolder

data class PromoCarouselItem(
  private val entity: PromoItemEntity
) : PromoItemBase(entity) {

  override fun getId(): Long =
    model.id

  override fun getLayout(): Int =
    ResourceIdsSecondary.PROMO_CAROUSEL_ITEM

  /**
   * Binds ImageFrameBinding on the item view at every bind, and only the image is set.
   */
  override fun bind(viewHolder: GroupieViewHolder, position: Int) = viewHolder.itemView.run {
    with(ImageFrameBinding.bind(this)) {
      image.loadUrl(model.image.url)
    }
  }

  override val model: PromoItemEntity
    get() = entity
}
