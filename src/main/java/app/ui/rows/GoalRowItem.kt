/*
 * Goal row with the goal icon and white text; its background depends only on dark mode, so goal
 * rows skip the alternating odd-row shading of RowItem.
 */
package app.ui.rows

import app.model2.CommentaryDetailEntity
import app.nav.ColorRes2
import app.resources.ResourceIds

data class GoalRowItem(
    override val entity: CommentaryDetailEntity,
    private val darkMode: Boolean,
) : RowItem(entity, darkMode) {
    override fun getIconRes(): Int = ResourceIds.goalIcon

    override fun getTextColorRes(): Int = ColorRes2.white

    override fun getBackgroundRes(position: Int) =
        if (darkMode) ColorRes2.darkGoalRowBackground else ColorRes2.goalRowBackground
}
