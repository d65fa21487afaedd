/*
 * Sets spacing and background per list item by checking its type. Title items get paddings that
 * use a top spacing dimension. Body stats items get a top margin equal to the horizontal spacing,
 * and a rectangle is drawn behind them with the paint from SpacingDecoration. Other item types are
 * left untouched.
 */
package app.adapter

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nav.DimenRes
import app.recycler.SpacingDecoration
import app.ui.extensions2.setMargins
import app.ui.extensions2.setPaddings
import com.xwray.groupie.Item

class ItemSpacingDecoration : SpacingDecoration() {

	override fun applyItemOffsets(view: View, parent: RecyclerView,
								  position: Int, item: Item<*>, previousItem: Item<*>?,
								  horizontal: Int, bottom: Int) {
		// Read from resources on every call and truncated to whole pixels.
		val top = view.resources.getDimension(DimenRes.spacing_top).toInt()

		when (item) {
			is TitleItem -> {
				view.setPaddings(horizontal, top, horizontal, bottom)
			}
			is BodyStatsItem -> {
				view.setMargins(top = horizontal)
			}
		}
	}

	override fun drawItem(canvas: Canvas, parent: RecyclerView,
						  view: View, position: Int, item: Item<*>, previousItem: Item<*>?,
						  rect: RectF) {
		when (item) {
			is BodyStatsItem -> canvas.drawRect(rect, paint)
		}
	}
}
