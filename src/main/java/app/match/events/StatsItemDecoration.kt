/*
 * Spaces and backgrounds only PlayerMatchStatsItem rows. Other items get no offsets and nothing
 * drawn. The spacing base class supplies the spacing values, paint and rect. This subclass sets
 * margins from topSpacing, adds a bottom padding of the itemSpacing dimension, and fills the given
 * rect with the paint behind each such row.
 */
package app.match.events

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.match.stats.PlayerMatchStatsItem
import app.nav.DimenRes
import app.recycler.SpacingDecoration
import com.xwray.groupie.Item
import app.ui.extensions2.setMargins
import app.ui.extensions2.setPaddings

/**
 * Decoration for the stats view
 */
class StatsItemDecoration : SpacingDecoration() {

  override fun applyItemOffsets(
    view: View,
    parent: RecyclerView,
    position: Int,
    item: Item<*>,
    nextItem: Item<*>?,
    topSpacing: Int,
    bottomSpacing: Int
  ) {

    val isMatchItem = item is PlayerMatchStatsItem
    if (isMatchItem) {
      view.setMargins(topSpacing, topSpacing)
    }

    if (isMatchItem) {
      view.setPaddings(bottom = view.resources.getDimension(DimenRes.itemSpacing).toInt())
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

    if (item is PlayerMatchStatsItem) {
      canvas.drawRect(rect, paint)
    }
  }

}
