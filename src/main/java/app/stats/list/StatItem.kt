package app.stats.list

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.nav.Drawables
import app.resources.ResourceIdsSecondary
import app.stats.entity.PlayerStatEntity
import app.ui.binding.ExtendedDetailBinding
import app.ui.extensions.formatNumber
import app.ui.extensions2.loadUrl
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * One player of a stat leaderboard: rank ("1=" for a tie), photo, name, team and value. The
 * colour marks the value; [HeaderItem] also fills the row's header with it.
 */
open class StatItem(
    private val stat: PlayerStatEntity,
    @param:ColorRes private val colourRes: Int
) : Item<GroupieViewHolder>(stat.id) {

    protected open val highlighted: Boolean get() = false

    override fun getLayout(): Int = ResourceIdsSecondary.extendedDetail

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ExtendedDetailBinding.bind(viewHolder.itemView)
        val colour = ContextCompat.getColor(binding.root.context, colourRes)
        binding.position.text = stat.ranking
        binding.avatar.loadUrl(stat.playerHeadshotUrl, placeholder = Drawables.player_placeholder)
        binding.name.text = "${stat.playerName} (${stat.teamName})"
        binding.score.text = stat.value.formatNumber()
        binding.score.setTextColor(colour)
        binding.header.setBackgroundColor(if (highlighted) colour else 0)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean = other is StatItem && other.stat == stat
}

/** The leader of a leaderboard (the first row, and every row tied with it). */
class HeaderItem(stat: PlayerStatEntity, @ColorRes colourRes: Int) : StatItem(stat, colourRes) {
    override val highlighted: Boolean get() = true
}
