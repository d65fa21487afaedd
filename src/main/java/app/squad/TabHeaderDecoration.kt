/*
 * Gives the squad carousel row a top margin equal to the item spacing dimension and paints its
 * background rect with the base class paint. All other item types get no offset and no drawing.
 */
package app.squad

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nav.DimenRes
import app.recycler.SpacingDecoration
import app.ui.extensions2.setMargins
import com.xwray.groupie.Item

class TabHeaderDecoration : SpacingDecoration() {

	override fun applyItemOffsets(
		view: View,
		parent: RecyclerView,
		position: Int,
		item: Item<*>,
		nextItem: Item<*>?,
		spacing: Int,
		adapterSize: Int
	) {
		// The dimension is read on every call, even for items that the when below ignores.
		val offset = view.resources.getDimension(DimenRes.itemSpacing).toInt()
		when (item) {
			is SquadListItem -> view.setMargins(
				top = offset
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
		if (item is SquadListItem)
			canvas.drawRect(rect, paint)
	}
}
