package app.match.summary

import app.model.MatchContent
import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import app.ui.binding.LabelIconBinding
import com.xwray.groupie.GroupieViewHolder

data class MatchOddsItem(private val odds: MatchContent.Match2, val oddsDetails: MatchContent.Details) : ListItem() {

    /**
     * The id comes from odds alone. Items with equal odds but different oddsDetails share an id.
     */
    override fun k() = odds.hashCode().toLong()

    override fun l() = ResourceIdsSecondary.matchOddsItem

    override fun a(holder: GroupieViewHolder, position: Int) {
        val binding = LabelIconBinding.bind(holder.itemView)
        binding.subtitleText.text = odds.homeTeamValue
        binding.titleText.text = odds.awayTeamValue
    }

}
