/*
 * Row showing the home and away odds values of a match, with home in the subtitle and away in the
 * title.
 */
package app.match.summary

import app.model.MatchContent
import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import app.ui.binding.LabelIconBinding
import com.xwray.groupie.GroupieViewHolder

data class MatchOddsItem(private val odds: MatchContent.Match, val oddsDetails: MatchContent.Details) : ListItem() {

    /**
     * The id depends on odds alone, so items that differ only in oddsDetails share an id.
     */
    override fun getId() = odds.hashCode().toLong()

    override fun getLayout() = ResourceIdsSecondary.matchOddsItem

    override fun bind(holder: GroupieViewHolder, position: Int) {
        val binding = LabelIconBinding.bind(holder.itemView)
        binding.subtitleText.text = odds.homeTeamValue
        binding.titleText.text = odds.awayTeamValue
    }

}
