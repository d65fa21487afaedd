/*
 * Shows one row of bookings with two sides, each giving the minute, player name and card icon; a
 * side whose booking is null has its group hidden.
 */
package app.match.summary

import android.widget.ImageView
import app.match.model.CardType
import app.match.model.MatchEvent as MatchData
import app.recycler.ListItem
import app.resources.DrawableRes
import app.resources.ResourceIdsSecondary
import app.ui.binding.GroupedItemBinding
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

data class SummaryBookingRowItem(private val cards: Pair<MatchData.MatchDataBookings?, MatchData.MatchDataBookings?>) : ListItem() {

    override fun getLayout() = ResourceIdsSecondary.summaryBookingRowItem

    /**
     * Every booking row counts as the same item, so a list diff treats any change in cards as a
     * content update in place rather than a move.
     */
    override fun isSameAs(other: Item<*>) = other is SummaryBookingRowItem

    override fun bind(holder: GroupieViewHolder, position: Int) {
        val binding = GroupedItemBinding.bind(holder.itemView)

        // The first booking of the pair is drawn in the second group and the second booking in the
        // first group.
        cards.first?.apply {
            binding.secondGroup.setVisible()
            binding.secondSubtitle.text = period.getStringFormat(min)
            binding.secondTitle.text = playerName
            bindCardIcon(binding.secondImage, type)
        } ?: binding.secondGroup.setGone()

        cards.second?.apply {
            binding.firstGroup.setVisible()
            binding.firstSubtitle.text = period.getStringFormat(min)
            binding.firstTitle.text = playerName
            bindCardIcon(binding.firstImage, type)
        } ?: binding.firstGroup.setGone()
    }

    private fun bindCardIcon(view: ImageView, type: CardType) = when (type) {
        CardType.YELLOW -> view.setImageResource(DrawableRes.yellowCard)
        CardType.SECONDYELLOW -> view.setImageResource(DrawableRes.secondYellowCard)
        CardType.STRAIGHTRED -> view.setImageResource(DrawableRes.redCard)
        // An unknown card type shows the red card icon.
        CardType.UNKNOWN -> view.setImageResource(DrawableRes.redCard)
    }
}
