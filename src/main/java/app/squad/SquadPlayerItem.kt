/*
 * Shows one player as a list row with name, position, jersey number and image. The image is loaded
 * with an error fallback. Equality and hash use only the wrapped entity, so equal players give
 * equal items when the list is diffed.
 */
package app.squad

import app.model2.PlayerEntity
import app.resources.ResourceIdsSecondary
import app.ui.binding.ImageTextBinding
import app.ui.extensions2.loadUrlWithError
import items.ModelItem
import com.xwray.groupie.GroupieViewHolder

class SquadPlayerItem(
	private val entity: PlayerEntity
) : ModelItem<PlayerEntity>() {

	override fun bind(viewHolder: GroupieViewHolder, position: Int) {
		val binding = ImageTextBinding.bind(viewHolder.itemView)
		binding.title.text = model.name
		binding.detail.text = model.position.name
		binding.subtitle.text = model.jerseyNum.toString()
		binding.icon.loadUrlWithError(model.image)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SquadPlayerItem) return false
		if (entity != other.entity) return false
		return true
	}

	override fun hashCode(): Int {
		return entity.hashCode()
	}

	override fun toString(): String {
		return "SquadPlayerItem(entity=$entity)"
	}

	override val model: PlayerEntity get() {
		return entity
	}

	override fun getLayout(): Int {
		return ResourceIdsSecondary.squadPlayerLayout
	}
}
