/*
 * Shows a player's biography text in a caption layout and exposes the player entity as the item's
 * model.
 */
package app.adapter

import app.model2.PlayerEntity
import app.resources.ResourceIdsSecondary
import app.ui.binding.CaptionBinding
import items.ModelItem
import com.xwray.groupie.GroupieViewHolder

class TitleItem(private val entity: PlayerEntity) : ModelItem<PlayerEntity>() {

	override val model: PlayerEntity
		get() = entity

	override fun getLayout(): Int = ResourceIdsSecondary.caption

	override fun bind(viewHolder: GroupieViewHolder, position: Int) {
		// No color is applied here, unlike the other player rows.
		CaptionBinding.bind(viewHolder.itemView).captionText.text = model.biography
	}
}
