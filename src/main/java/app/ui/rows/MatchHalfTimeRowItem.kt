/*
 * Half-time row with the clock icon, which stays visible even when the time is empty, and a bold
 * font applied to the comment text.
 */
package app.ui.rows

import android.view.View
import app.model2.CommentaryDetailEntity
import app.nav.FontResources
import app.resources.ResourceIds

data class MatchHalfTimeRowItem(
    override val entity: CommentaryDetailEntity,
    private val darkMode: Boolean,
) : RowItem(entity, darkMode) {
    override fun getIconRes(): Int = ResourceIds.matchClockIcon

    override val iconVisibility: Int get() = View.VISIBLE

    override fun getFontRes(): Int = FontResources.boldFont
}
