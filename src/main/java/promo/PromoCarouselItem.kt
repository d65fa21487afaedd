package promo

import app.model2.PromoItemEntity
import app.resources.ResourceIdsSecondary
import app.ui.binding.ImageFrameBinding
import app.ui.extensions2.loadImage
import com.xwray.groupie.GroupieViewHolder

/**
 * Carousel slide that shows only the promo image.
 */
data class PromoCarouselItem(
  private val entity: PromoItemEntity
) : PromoItemBase(entity) {

  /**
   * The list item id follows the promo entity's id.
   */
  override val itemId: Long
    get() = model.id

  override val layoutRes: Int
    get() = ResourceIdsSecondary.PROMO_CAROUSEL_ITEM

  override fun bind(viewHolder: GroupieViewHolder, position: Int) = viewHolder.itemView.run {
    with(ImageFrameBinding.bind(this)) {
      promoImage.loadImage(model.image.url)
    }
  }

  /**
   * The model is always the entity passed to the constructor.
   */
  override val model: PromoItemEntity
    get() = entity
}
