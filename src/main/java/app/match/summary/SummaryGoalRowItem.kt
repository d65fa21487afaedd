/*
 * A list row showing one goal for each side of a pair, drawn into the two halves of a grouped
 * card. bind fills a half when its event is present and hides it when the event is null.
 * bindGoalIcon picks each half's icon from the goal type.
 */
package app.match.summary

import android.widget.ImageView
import app.match.model.GoalType
import app.match.model.MatchEvent
import app.recycler.ListItem
import app.resources.ResourceIds
import app.resources.ResourceIdsSecondary
import app.ui.binding.GroupedCardBinding
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

data class SummaryGoalRowItem(
        private val scores: Pair<MatchEvent.MatchDataGoals?, MatchEvent.MatchDataGoals?>
) : ListItem() {

    /**
     * GOAL and UNKNOWN share the goal icon, and PENALTY and SCORED share the penalty icon. MISSED
     * and SAVED both show the missed icon.
     */
    private fun bindGoalIcon(view: ImageView, type: GoalType) {
        when (type) {
            GoalType.GOAL -> view.setImageResource(ResourceIds.goalIcon)
            GoalType.OWN -> view.setImageResource(ResourceIds.ownGoalIcon)
            GoalType.PENALTY -> view.setImageResource(ResourceIds.penaltyIcon)
            GoalType.UNKNOWN -> view.setImageResource(ResourceIds.goalIcon)
            GoalType.SCORED -> view.setImageResource(ResourceIds.penaltyIcon)
            GoalType.MISSED, GoalType.SAVED -> view.setImageResource(ResourceIds.missedIcon)
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = GroupedCardBinding.bind(viewHolder.itemView)

        // The pair's first event fills the card's second group, and its second event fills the
        // first group. apply returns its non-null receiver, so the elvis branch runs only when the
        // event is null.
        scores.first?.apply {
            binding.secondGroup.setVisible()

            binding.secondSubtitle.text = period.getStringFormat(min)
            binding.secondTitle.text = playerName

            bindGoalIcon(binding.secondImage, type)
        } ?: binding.secondGroup.setGone()

        scores.second?.apply {
            binding.firstGroup.setVisible()

            binding.firstSubtitle.text = period.getStringFormat(min)
            binding.firstTitle.text = playerName

            bindGoalIcon(binding.firstImage, type)
        } ?: binding.firstGroup.setGone()
    }

    override fun getLayout(): Int = ResourceIdsSecondary.GOAL_ROW

    /**
     * Any two goal rows match here, so a diff tells them apart only by their content.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SummaryGoalRowItem
    }
}
