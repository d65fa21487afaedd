/*
 * Yellow-card row that changes only the icon; the icon still hides when the entry's time is empty.
 */
package app.ui.rows

import app.model2.CommentaryDetailEntity
import app.resources.ResourceIds

data class YellowCardRowItem(
    override val entity: CommentaryDetailEntity,
    private val darkMode: Boolean,
) : RowItem(entity, darkMode) {
    override fun getIconRes(): Int = ResourceIds.yellowCardIcon
}
