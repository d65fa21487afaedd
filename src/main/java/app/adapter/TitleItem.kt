package app.adapter

import app.model2.PlayerEntity
import app.resources.ResourceIdsSecondary
import app.ui.binding.CaptionBinding
import items.ModelItem
import yf.g_2

class TitleItem(private val entity: PlayerEntity) : ModelItem<PlayerEntity>() {

	override val model: PlayerEntity
		get() = entity

	override fun l(): Int = ResourceIdsSecondary.caption

	/**
	 * Shows the biography of the entity given at construction, which model always returns.
	 */
	override fun a(viewHolder: g_2, position: Int) {
		CaptionBinding.bind(viewHolder.itemView).captionText.text = model.biography
	}
}
