/*
 * A list row showing one substitution for each side, drawn into two groups of a detail panel. The
 * pair's first event fills the footer group and its second fills the details group. A null event
 * hides its group. Each shown group gets the formatted period and minute, the incoming player's
 * name and the outgoing player's name.
 */
package app.match.summary

import app.match.model.MatchEvent
import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import app.resources.StringIds
import app.ui.binding.DetailPanelBinding
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

data class SummarySubstitutionRowItem(
        private val substitutions: Pair<MatchEvent.MatchDataSubstitutions?, MatchEvent.MatchDataSubstitutions?>
) : ListItem() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = DetailPanelBinding.bind(viewHolder.itemView)

        substitutions.first?.apply {
            binding.footerGroup.setVisible()

            binding.footerNote.text = period.getStringFormat(min)

            // Fall back to a placeholder label when the incoming player has no name
            if (inPlayerName.isEmpty()) {
                binding.footerLabel.setText(StringIds.UNKNOWN_PLAYER)
            } else {
                binding.footerLabel.text = inPlayerName
            }

            // The outgoing name is set as given, with no placeholder for an empty value.
            binding.footerValue.text = outPlayerName
        } ?: binding.footerGroup.setGone()

        substitutions.second?.apply {
            binding.detailsGroup.setVisible()

            binding.captionText.text = period.getStringFormat(min)

            // Same fallback as the footer group: an empty incoming name shows UNKNOWN_PLAYER.
            if (inPlayerName.isEmpty()) {
                binding.titleText.setText(StringIds.UNKNOWN_PLAYER)
            } else {
                binding.titleText.text = inPlayerName
            }

            binding.subtitleText.text = outPlayerName
        } ?: binding.detailsGroup.setGone()
    }

    override fun getLayout(): Int = ResourceIdsSecondary.SUBSTITUTION_ROW

    /**
     * Any two substitution rows match here, so a diff compares them only by content.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SummarySubstitutionRowItem
    }
}
