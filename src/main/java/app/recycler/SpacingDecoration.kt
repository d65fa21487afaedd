/*
 * Base decoration that spaces rows by editing child views instead of outRect. getItemOffsets finds
 * a row's adapter position, its item and the previous item, reads two spacing dimensions, and
 * passes them to the subclass's applyItemOffsets. onDraw sets the paint colour, builds each
 * child's rectangle and calls drawItem, which does nothing unless overridden. The grid, linear and
 * first/last helpers derive margins from an item's place in its group.
 */
package app.recycler

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nav.ColorRes2
import app.nav.DimenRes
import app.ui.extensions2.adapterOrNull
import app.ui.extensions2.findGroupForItem
import app.ui.extensions2.getItemAt
import app.ui.extensions2.getItemForView
import app.ui.extensions2.setMargins
import com.xwray.groupie.Item

abstract class SpacingDecoration : RecyclerView.ItemDecoration() {

    protected open val dividerColor: Int = ColorRes2.itemBackground

    /**
     * Shared by all drawItem calls and recoloured at each onDraw.
     */
    protected val paint: Paint = Paint()

    open fun drawItem(
        canvas: Canvas,
        parent: RecyclerView,
        view: View,
        position: Int,
        item: Item<*>,
        previousItem: Item<*>?,
        rect: RectF
    ) = Unit

    abstract fun applyItemOffsets(
        view: View,
        parent: RecyclerView,
        position: Int,
        item: Item<*>,
        previousItem: Item<*>?,
        spacing: Int,
        bottomSpacing: Int
    )

    /**
     * Makes no change unless the layout manager and the view's layout params are both grid types.
     */
    protected fun View.applyGridOffsets(
        parent: RecyclerView,
        spacing: Int
    ) {
        val layoutManager = parent.layoutManager as? GridLayoutManager
            ?: return

        val layoutParams = layoutParams as? GridLayoutManager.LayoutParams
            ?: return

        // Dividing by spanSize counts a wide item as one column: spanCount 4 with spanSize 2 gives
        // 2 columns, and spanIndex 2 becomes 1.
        val spanSize = layoutParams.spanSize.toFloat()
        val spanCount = layoutManager.spanCount / spanSize
        val spanIndex = layoutParams.spanIndex / spanSize
        val currentItem = parent.getItemForView(this)
        val currentGroup = parent.findGroupForItem(currentItem)

        val itemCount = currentGroup?.itemCount ?: 0
        val itemIndex = currentItem?.let { currentGroup?.getPosition(it) } ?: 0
        // True when the item lies in the last row of its group
        val rightAligned = itemCount - itemIndex + spanIndex <= spanCount
        // For example, with 5 items, index 4, spanIndex 0 and 2 columns, the test is 1 <= 2, so
        // the bottom gets full spacing; other rows get half.
        val topSpacing = spacing / 2
        val bottomSpacing = if (rightAligned) spacing else topSpacing

        // With spacing 16 and 2 columns, column 0 gets left 16 and right 8, while column 1 gets
        // left 8 and right 16.
        setMargins(
            left = (spacing * ((spanCount - spanIndex) / spanCount)).toInt(),
            top = topSpacing,
            right = (spacing * ((spanIndex + 1) / spanCount)).toInt(),
            bottom = bottomSpacing
        )
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
            .takeUnless { it == -1 }
            ?: return

        val item = parent.getItemForView(view)
            ?: return

        // Null for the first row or when no adapter is found.
        val previousIndex = parent.getChildAdapterPosition(view) - 1

        applyItemOffsets(
            view,
            parent,
            position,
            item,
            parent.adapterOrNull?.takeIf { previousIndex >= 0 }?.getItem(previousIndex),
            view.resources.getDimension(DimenRes.itemSpacing).toInt(),
            view.resources.getDimension(DimenRes.itemBottomSpacing).toInt()
        )
    }

    /**
     * Full spacing on both sides and at a group's ends, half between items: with 16, neighbours
     * sit 8 + 8 apart. If no group is found, both ends count as inner.
     */
    protected fun View.applyLinearOffsets(spacing: Int, parent: RecyclerView) {
        val firstOfGroup = isFirstItem(parent)
        val lastOfGroup = isLastItem(parent)
        val twoWaySpacing = spacing / 2

        setMargins(
            spacing,
            if (firstOfGroup) spacing else twoWaySpacing,
            spacing,
            if (lastOfGroup) spacing else twoWaySpacing
        )
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDraw(canvas, parent, state)

        // Resolved from the dividerColor resource on each pass.
        paint.color = ContextCompat.getColor(parent.context, dividerColor)

        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)

            // A child without an adapter position is skipped; later children are still drawn.
            if (position < 0) continue

            val item = parent.getItemForView(view)
                ?: continue

            // Taken by child index, not by adapter position as in getItemOffsets; null for the
            // first child shown.
            val previousItem = if (i > 0) parent.getItemAt(i - 1) else null
            // These returns leave onDraw entirely, so a missing layout manager or a child without
            // margin params stops drawing for all later children.
            val rect = parent.layoutManager?.let {
                val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
                    ?: return

                // The bounds extend by the margins and follow translation: a decorated left of 100
                // with leftMargin 16 and no translation gives 84.
                val left = it.getDecoratedLeft(view) + view.translationX - layoutParams.leftMargin
                val top = it.getDecoratedTop(view) + view.translationY - layoutParams.topMargin
                val right = it.getDecoratedRight(view) + view.translationX + layoutParams.rightMargin
                val bottom = it.getDecoratedBottom(view) + view.translationY + layoutParams.bottomMargin

                RectF(left, top, right, bottom)
            } ?: return

            drawItem(
                canvas,
                parent,
                view,
                position,
                item,
                previousItem,
                rect
            )
        }
    }

    /**
     * False when the item or its group is missing; otherwise true only at group position 0.
     */
    protected fun View.isFirstItem(parent: RecyclerView): Boolean {
        val item = parent.getItemForView(this)
            ?: return false

        val group = parent.findGroupForItem(item)
            ?: return false

        return group.getPosition(item) == 0
    }

    protected fun View.isLastItem(parent: RecyclerView): Boolean {
        val item = parent.getItemForView(this)
            ?: return false

        val group = parent.findGroupForItem(item)
            ?: return false

        // For example, position 2 of 3 items is the last.
        return group.itemCount - 1 == group.getPosition(item)
    }
}
