/*
 * Draws the biography header row as a TextActionItem and tints its title, divider and subtitle
 * with one color resource. Equality and hashing look only at that color resource, so two headers
 * with the same color compare equal.
 */
package app.adapter

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import resources.ColorIds
import app.resources.R_string
import app.ui.binding.BiographyHeaderBinding
import items.TextActionItem
import com.xwray.groupie.GroupieViewHolder

class BiographyHeader(@ColorRes private val colorRes: Int = ColorIds.primary) :
		TextActionItem(R_string.biography) {

	override fun bind(viewHolder: GroupieViewHolder, position: Int) {
		super.bind(viewHolder, position)

		val binding = BiographyHeaderBinding.bind(viewHolder.itemView)
		// The color is resolved from the item view's context on every bind, so a rebound view
		// picks up whatever the current context gives for this resource.
		val colorPrimary = ContextCompat.getColor(binding.root.context, colorRes)

		binding.title.setTextColor(colorPrimary)
		binding.divider.setBackgroundColor(colorPrimary)
		binding.subtitle.setTextColor(colorPrimary)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other)
			return true

		if (other !is BiographyHeader)
			return false

		if (colorRes != other.colorRes)
			return false

		return true
	}

	/**
	 * The resource id itself serves as the hash, which matches equals comparing only colorRes.
	 */
	override fun hashCode(): Int = colorRes

	override fun toString(): String = "BiographyHeader(" +
			"colorRes=${colorRes})"
}
