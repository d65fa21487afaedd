package app.match.summary

import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import yf.g_2

class SpacerItem : ListItem() {
    /**
     * Binds nothing. Its spacing and background come from ItemSpacingDecoration.
     */
    override fun l() = ResourceIdsSecondary.spacerItem
    override fun a(holder: g_2, position: Int) {}
}
