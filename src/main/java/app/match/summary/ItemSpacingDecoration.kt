/*
 * Gives chosen match summary row types their padding and top margin and paints a background behind
 * them, deciding by each item's class. Offsets come from applyItemOffsets and the fill from
 * drawItem, both hooks of SpacingDecoration, which supplies the spacing value and the paint. Item
 * types not named here get no padding, margin or background.
 */
package app.match.summary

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

    override fun applyItemOffsets(view: View, parent: RecyclerView, position: Int, item: Item<*>, nextItem: Item<*>?, spacing: Int, spanCount: Int) {
        // BroadcasterItem extends TextItem, so it matches here and also receives the padding,
        // margin and background given to text rows.
        val isPaddedRow = item is MatchOddsItem || item is TextItem || item is SummaryBookingRowItem ||
                item is SummaryGoalRowItem || item is SummaryBlankRowItem || item is SummaryShootoutRowItem ||
                item is SummarySubstitutionRowItem
        if (isPaddedRow) {
            view.setPaddings(spacing, spacing, spacing, spacing)
        } else if (item is SpacerItem) {
            view.setPaddings(spacing, spacing, spacing)
        } else if (item is OverviewOfficialItem) {
            // Only a VAR official gets bottom padding; other officials get none at top or bottom,
            // so consecutive official rows sit flush.
            view.setPaddings(spacing, 0, spacing, if (item.isVarRole) spacing else 0)
        }

        val hasTopMargin = item is MatchOddsItem || item is ActionItem || item is SpacerItem
        // The margin goes to the three types above plus text rows; getDimension returns pixels as
        // a float, which toInt truncates.
        if (hasTopMargin || item is TextItem) {
            view.setMargins(top = view.resources.getDimension(DimenRes.itemSpacing).toInt())
        }
    }

    override fun drawItem(canvas: Canvas,
                          parent: RecyclerView,
                          view: View,
                          position: Int,
                          item: Item<*>,
                          nextItem: Item<*>?,
                          rect: RectF) {
        val hasBackground = item is MatchOddsItem || item is ActionItem || item is TextItem || item is SummaryBookingRowItem ||
                item is SummaryGoalRowItem || item is SpacerItem || item is SummaryBlankRowItem || item is SummaryShootoutRowItem ||
                item is SummarySubstitutionRowItem
        if (hasBackground) {
            // Rows of other types are left without this fill.
            canvas.drawRect(rect, paint)
        }
    }
}
