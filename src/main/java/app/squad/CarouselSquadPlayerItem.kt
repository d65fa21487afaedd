/*
 * Shows one player as a cell of a horizontal squad carousel, with a circle-cropped image and the
 * name. Equality and hash use only the wrapped entity, so two items wrapping equal players count
 * as the same content when the adapter diffs its list.
 */
package app.squad

import app.model2.PlayerEntity
import app.resources.ResourceIdsSecondary
import app.ui.binding.ImageTextBinding3
import app.ui.extensions2.loadUrlWithPlaceholder
import com.bumptech.glide.request.RequestOptions
import items.ModelItem
import com.xwray.groupie.GroupieViewHolder

class CarouselSquadPlayerItem(
	private val entity: PlayerEntity
) : ModelItem<PlayerEntity>() {

	override fun bind(viewHolder: GroupieViewHolder, position: Int) {
		val binding = ImageTextBinding3.bind(viewHolder.itemView)
		binding.icon.loadUrlWithPlaceholder(
			url = model.image,
			options = RequestOptions().circleCrop()
		)
		// The name is trimmed, then each space becomes a line break, so "First Last" shows on two
		// lines. Inner runs of spaces would give empty lines.
		binding.label.text = model.name.trim().replace(" ", "\n")
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CarouselSquadPlayerItem) return false
		if (entity != other.entity) return false
		return true
	}

	override fun hashCode(): Int = entity.hashCode()

	override fun toString(): String = "CarouselSquadPlayerItem(entity=$entity)"

	override val model: PlayerEntity get() = entity
	override fun getLayout(): Int = ResourceIdsSecondary.carouselSquadPlayerLayout
}
