/*
 * A list row for one shootout kick by each side, reusing the goal row layout and card binding.
 * Each half shows minute, player name and an outcome icon when its event is present, and is hidden
 * when the event is null.
 */
package app.match.summary

import android.widget.ImageView
import app.match.model.MatchEvent
import app.match.model.ShootoutOutcome
import app.recycler.ListItem
import app.resources.ResourceIds
import app.resources.ResourceIdsSecondary
import app.ui.binding.GroupedCardBinding
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

data class SummaryShootoutRowItem(
        private val scores: Pair<MatchEvent.MatchDataShootouts?, MatchEvent.MatchDataShootouts?>
) : ListItem() {

    private fun bindShootoutIcon(view: ImageView, outcome: ShootoutOutcome) {
        // UNKNOWN falls back to the goal icon, and SCORED shows the penalty icon. MISSED or SAVED
        // show the missed icon.
        view.setImageResource(when (outcome) {
            ShootoutOutcome.UNKNOWN -> ResourceIds.goalIcon
            ShootoutOutcome.SCORED -> ResourceIds.penaltyIcon
            ShootoutOutcome.MISSED, ShootoutOutcome.SAVED -> ResourceIds.missedIcon
        })
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = GroupedCardBinding.bind(viewHolder.itemView)

        // As in the goal row, the first event goes to the second group and the second event to the
        // first.
        scores.first?.apply {
            binding.secondGroup.setVisible()

            // The minute gets no period formatting, only an apostrophe: min 120 becomes 120'.
            binding.secondSubtitle.text = "$min'"
            binding.secondTitle.text = playerName

            bindShootoutIcon(binding.secondImage, outcome)
        } ?: binding.secondGroup.setGone()

        scores.second?.apply {
            binding.firstGroup.setVisible()

            binding.firstSubtitle.text = "$min'"
            binding.firstTitle.text = playerName

            bindShootoutIcon(binding.firstImage, outcome)
        } ?: binding.firstGroup.setGone()
    }

    override fun getLayout(): Int = ResourceIdsSecondary.GOAL_ROW

    override fun isSameAs(other: Item<*>): Boolean {
        return other is SummaryShootoutRowItem
    }
}
