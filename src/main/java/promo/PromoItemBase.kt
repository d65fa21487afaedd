/*
 * Common base for promo list items whose model is a PromoItemEntity.
 */
package promo

import app.model2.PromoItemEntity
import items.ModelItem

abstract class PromoItemBase(private val entity: PromoItemEntity) : ModelItem<PromoItemEntity>()
