/*
 * Spaces out and paints the rows of a squad list. Header rows get padding on all four sides.
 * Player rows get side padding and a bottom margin taken from the item spacing dimension. Only
 * player rows have their background rect painted, using the base class paint.
 */
package app.squad

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nav.DimenRes
import app.recycler.SpacingDecoration
import app.ui.extensions2.getItemForView
import app.ui.extensions2.setMargins
import app.ui.extensions2.setPaddings
import items.SquadHeaderItem
import com.xwray.groupie.Item

class SquadSpacingDecoration : SpacingDecoration() {

	override fun applyItemOffsets(
		view: View,
		parent: RecyclerView,
		position: Int,
		item: Item<*>,
		nextItem: Item<*>?,
		spacing: Int,
		adapterSize: Int
	) {
		// The type checks use the item the parent resolves for this view, not the item argument.
		val viewItem = parent.getItemForView(view)
		when (viewItem) {
			is SquadHeaderItem -> view.setPaddings(
				spacing,
				spacing,
				spacing,
				spacing
			)
			is SquadPlayerItem -> view.setPaddings(
				left = spacing,
				right = spacing
			)
		}
		if (parent.getItemForView(view) is SquadPlayerItem) {
			val offset = view.resources.getDimension(DimenRes.itemSpacing).toInt()
			// Only the bottom margin is set, so player rows are separated by one item-spacing gap.
			view.setMargins(
				bottom = offset
			)
		}
	}

	override fun drawItem(
		canvas: Canvas,
		parent: RecyclerView,
		view: View,
		position: Int,
		item: Item<*>,
		nextItem: Item<*>?,
		rect: RectF
	) {
		if (parent.getItemForView(view) is SquadPlayerItem)
			canvas.drawRect(rect, paint)
	}
}
