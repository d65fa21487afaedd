/*
 * Empty spacer row; ItemSpacingDecoration pads it, adds a top margin and fills its background.
 */
package app.match.summary

import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import com.xwray.groupie.GroupieViewHolder

class SpacerItem : ListItem() {
    override fun getLayout() = ResourceIdsSecondary.spacerItem
    override fun bind(holder: GroupieViewHolder, position: Int) {}
}
