/*
 * Applies linear offsets and paints a background behind article video and hero items and the
 * header and footer placeholders; any other item gets neither. The divider color is overridden
 * with the ColorRes2.background value, captured once at construction, so it stays fixed for the
 * decoration's lifetime.
 */
package app.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nav.ColorRes2
import app.article.ArticleHeroItem
import app.article.ArticleVideoItem
import items.FooterPlaceholderItem
import items.HeaderPlaceholderItem
import app.recycler.SpacingDecoration
import com.xwray.groupie.Item

class DividerDecoration : SpacingDecoration() {
    /**
     * Set only in init and returned by dividerColor.
     */
    private val color: Int

    override val dividerColor: Int
        get() = color

    init {
        color = ColorRes2.background
    }

    override fun applyItemOffsets(
        view: View,
        parent: RecyclerView,
        adapterPosition: Int,
        item: Item<*>,
        nextItem: Item<*>?,
        spacing: Int,
        spacingHalf: Int
    ) {
        // drawItem checks the same four types; keep both lists in step, or an item would be spaced
        // without being painted, or painted without being spaced.
        if (item is ArticleVideoItem || item is FooterPlaceholderItem ||
                item is ArticleHeroItem || item is HeaderPlaceholderItem) {
            view.applyLinearOffsets(spacing, parent)
        }
    }

    override fun drawItem(c: Canvas, parent: RecyclerView, child: View, adapterPosition: Int, item: Item<*>, nextItem: Item<*>?, bounds: RectF) {
        // Paints only the types that received linear offsets above.
        if (item is ArticleVideoItem || item is ArticleHeroItem ||
                item is FooterPlaceholderItem || item is HeaderPlaceholderItem) {
            c.drawRect(bounds, paint)
        }
    }
}
