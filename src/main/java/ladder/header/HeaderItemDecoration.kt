package ladder.header

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nav.DimenRes
import app.recycler.SpacingDecoration
import app.ui.extensions2.setMargins
import app.ui.extensions2.setPaddings
import com.xwray.groupie.Item

/**
 * Ladder screen [FilterHeaderItem] decoration.
 */
internal class HeaderItemDecoration : SpacingDecoration() {

    override fun applyItemOffsets(
        view: View,
        parent: RecyclerView,
        position: Int,
        item: Item<*>,
        next: Item<*>?,
        currentSpacing: Int,
        previousSpacing: Int,
    ) {
        // Calculate section spacing elements.
        val cardEndPadding = view.resources.getDimension(DimenRes.card_end_padding).toInt()
        // getDimension returns pixels as a float, truncated here, so 12.75 becomes 12.
        val cardStartPadding = view.resources.getDimension(DimenRes.card_start_padding).toInt()
        val cardBottomMargin = view.resources.getDimension(DimenRes.card_bottom_margin).toInt()

        // Items other than FilterHeaderItem and LadderRowItem keep their padding and margins
        // unchanged.
        when {
            // Add top / bottom card padding for header section.
            item is FilterHeaderItem -> {
                view.setPaddings(currentSpacing, currentSpacing, currentSpacing, currentSpacing)
            }

            // Add top / bottom card padding for ladder row section.
            item is LadderRowItem -> {
                view.setPaddings(cardStartPadding, cardEndPadding, currentSpacing, cardEndPadding)
            }
        }

        when {
            // Add bottom card margin for ladder row section.
            item is LadderRowItem -> {
                view.setMargins(bottom = cardBottomMargin)
            }

            // Add top card margin for header section.
            item is FilterHeaderItem -> {
                // The header takes card_bottom_margin as a top margin, while rows take it as a
                // bottom margin.
                view.setMargins(top = cardBottomMargin)
            }
        }
    }

    override fun drawItem(
        canvas: Canvas,
        parent: RecyclerView,
        view: View,
        position: Int,
        item: Item<*>,
        next: Item<*>?,
        rect: RectF,
    ) {
        when {
            // Only these two item types get the card background, drawn with the inherited paint
            // over rect.
            item is LadderRowItem || item is FilterHeaderItem -> {
                canvas.drawRect(rect, paint)
            }
        }
    }
}
