package statlist

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.resources.R_drawable
import app.resources.ResourceIdsSecondary
import app.stats.entity.SeasonTeamStatEntity
import app.ui.binding.ExtendedDetailBinding
import app.ui.extensions.formatNumber
import app.ui.extensions2.loadUrl
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * One team of a stat ranking: its rank ("2=" for a tie), logo, name and value. The colour marks
 * the value; [TopStatItem] also fills the row's header with it.
 */
open class StatItem(
    private val stat: SeasonTeamStatEntity,
    @param:ColorRes private val colourRes: Int
) : Item<GroupieViewHolder>(stat.id) {

    protected open val highlighted: Boolean get() = false

    override fun getLayout(): Int = ResourceIdsSecondary.extendedDetail

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ExtendedDetailBinding.bind(viewHolder.itemView)
        val colour = ContextCompat.getColor(binding.root.context, colourRes)
        binding.position.text = stat.ranking
        binding.avatar.loadUrl(stat.logoUrl, placeholder = R_drawable.teamPlaceholder)
        binding.name.text = stat.name
        binding.score.text = stat.value.formatNumber()
        binding.score.setTextColor(colour)
        binding.header.setBackgroundColor(if (highlighted) colour else 0)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean = other is StatItem && other.stat == stat
}

/** The leader of a ranking (the first row, and every row tied with it). */
class TopStatItem(stat: SeasonTeamStatEntity, @ColorRes colourRes: Int) : StatItem(stat, colourRes) {
    override val highlighted: Boolean get() = true
}
