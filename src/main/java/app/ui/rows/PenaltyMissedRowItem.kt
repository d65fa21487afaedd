/*
 * Missed-penalty row with its own icon, white text and the same background pair as GoalRowItem,
 * chosen by dark mode alone and never by position.
 */
package app.ui.rows

import app.model2.CommentaryDetailEntity
import app.nav.ColorRes2
import app.resources.ResourceIds

data class PenaltyMissedRowItem(
    override val entity: CommentaryDetailEntity,
    private val darkMode: Boolean,
) : RowItem(entity, darkMode) {
    override fun getIconRes(): Int = ResourceIds.penaltyMissedIcon

    override fun getTextColorRes(): Int = ColorRes2.white

    override fun getBackgroundRes(position: Int) =
        if (darkMode) ColorRes2.darkGoalRowBackground else ColorRes2.goalRowBackground
}
