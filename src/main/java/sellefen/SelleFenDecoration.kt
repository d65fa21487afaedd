/*
 * Acts only on SelleFenItem rows: it sets their margins and draws the decoration paint over their
 * rectangle. Every other item is left untouched. Both callbacks branch on the item type, and the
 * else branch returns Unit.
 */
package sellefen

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.SpacingDecoration
import app.ui.extensions2.setMargins
import com.xwray.groupie.Item

class SelleFenDecoration : SpacingDecoration() {
  override fun applyItemOffsets(
    view: View, parent: RecyclerView, position: Int, item: Item<*>, next: Item<*>?, left: Int, right: Int
  ) = when (item) {
    is SelleFenItem -> view.setMargins(left, left, left)
    else -> Unit
  }

  override fun drawItem(
    canvas: Canvas, parent: RecyclerView, view: View, position: Int, item: Item<*>,
    next: Item<*>?, rect: RectF
  ) = when (item) {
    is SelleFenItem -> canvas.drawRect(rect, paint)
    else -> Unit
  }
}
