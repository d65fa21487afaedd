/*
 * Row base class that only sets a background resource on the background layout, and only when
 * backgroundId is given.
 */
package app.recycler

import app.nav.ItemTypes
import app.recycler.binding.BackgroundBinding
import com.xwray.groupie.GroupieViewHolder

abstract class BackgroundItem(
    private val backgroundId: Int?,
    private val spanCount: Int
) : ListItem() {

    override fun getLayout(): Int = ItemTypes.backgroundItem

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = BackgroundBinding.bind(viewHolder.root)

        backgroundId?.let(binding.root::setBackgroundResource)
    }

    /**
     * Integer division that ignores spacing: 1080 over 3 spans gives 360; spanCount must not be
     * zero.
     */
    fun getColumnWidth(totalWidth: Int, spacing: Int): Int = totalWidth / spanCount
}
