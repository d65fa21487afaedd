package app.match.summary

import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import com.xwray.groupie.GroupieViewHolder

class SpacerItem : ListItem() {
    /**
     * Binds nothing. Its spacing and background come from ItemSpacingDecoration.
     */
    override fun l() = ResourceIdsSecondary.spacerItem
    override fun a(holder: GroupieViewHolder, position: Int) {}
}
