package items

import com.xwray.groupie.GroupieViewHolder
import app.match.MatchEvent
import app.recycler.ListItem
import app.resources.R
import app.ui.binding.VideoSetting
import app.ui.extensions2.setGone
import app.ui.extensions2.setInvisible
import com.norvilio.onboarding.R as OnboardingR

/**
 * List item that shows a message for a match restriction.
 *
 * @param matchRestriction The [MatchEvent] that indicates the type of restriction on the match.
 *
 * @param closeMessage A lambda function that is invoked when the user chooses to close the message.
 *
 */
data class MatchRestrictionItem(
    private val matchRestriction: MatchEvent = MatchEvent.CardShown,
    private val closeMessage: (() -> Unit)? = null
) : ListItem() {

    override fun getLayout(): Int =
        R.layout.item_match_restriction

    override fun bind(viewHolder: GroupieViewHolder, pos: Int) {
        val binding = VideoSetting.bind(viewHolder.itemView)
        // GoalScored changes nothing, so a recycled view keeps the message and button it last
        // showed.
        when (matchRestriction) {
            is MatchEvent.CardShown -> {
                // The card restriction cannot be closed; gone also removes the button's space.
                binding.scoreInfoClose.setGone()
                binding.message.setText(OnboardingR.string.card_shown_restriction)
            }

            is MatchEvent.GoalScored -> {
                // no-op
            }

            is MatchEvent.Substitution -> {
                // Invisible hides the close button but keeps its space in the layout.
                binding.scoreInfoClose.setInvisible()
                binding.message.setText(OnboardingR.string.substitution_restriction)
            }
        }

        // Set for every event type; with a null closeMessage a click does nothing.
        binding.scoreInfoClose.setOnClickListener {
            closeMessage?.invoke()
        }
    }
}
