/*
 * An empty spacer row. bind sets nothing, the layout is BLANK_ROW, and any two blank rows count as
 * the same item when a list is diffed.
 */
package app.match.summary

import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class SummaryBlankRowItem : ListItem() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

    }

    override fun getLayout(): Int = ResourceIdsSecondary.BLANK_ROW

    override fun isSameAs(other: Item<*>): Boolean {
        return other is SummaryBlankRowItem
    }
}
