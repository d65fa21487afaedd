/*
 * Renders one team's season statistic as a half-width list item, colored with the supplied color.
 * The stat type picks which field of the wrapped entity to show, and it is read fresh on each
 * bind. A zero figure switches the card to a placeholder team and value that cannot be clicked.
 * Any other figure shows the team logo, name and formatted value, and the card can be clicked.
 */
package app.stats

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.resources.R_drawable
import app.resources.R_string
import app.resources.ResourceIdsSecondary
import app.stats.entity.SeasonTeamStatsEntity
import app.stats.entity.TeamStatType
import app.ui.binding.ExtendedDetailBinding
import app.ui.extensions.formatNumber
import app.ui.extensions.getLabelRes
import app.ui.extensions2.loadDrawableRes
import app.ui.extensions2.loadUrl
import items.ModelItem
import com.xwray.groupie.GroupieViewHolder

open class TeamStatBarItem(
    private val entity: SeasonTeamStatsEntity,
    open val statType: TeamStatType,
    @param:ColorInt private val color: Int,
    @param:DrawableRes private val iconRes: Int
) : ModelItem<SeasonTeamStatsEntity>() {

    /**
     * Maps each stat type to its entity field; the when has no else branch, so it must cover every
     * TeamStatType and any new enum entry needs a branch here.
     */
    private val statValue: Number
        get() = when (statType) {
            TeamStatType.Goals -> model.goals
            TeamStatType.GoalsConceded -> model.goalsConceded
            TeamStatType.Shots -> model.totalShots
            TeamStatType.Conversion -> model.goalConversion
            TeamStatType.CleanSheets -> model.cleanSheets
            TeamStatType.Passes -> model.passes
            TeamStatType.PassAcc -> model.passingAccuracy
            TeamStatType.FoulsConceded -> model.foulsConceded
            TeamStatType.Yellow -> model.yellowCards
            TeamStatType.Red -> model.redCards
        }

    override val model: SeasonTeamStatsEntity
        get() = entity

    override fun getLayout(): Int = ResourceIdsSecondary.extendedDetail

    override fun getSpanSize(
        spanCount: Int,
        position: Int
    ): Int {
        // With a span count of 4 this returns 2, so two items share a row; an odd count such as 3
        // rounds down to 1.
        return spanCount / 2
    }

    override fun bind(
        viewHolder: GroupieViewHolder,
        position: Int
    ) {
        val binding = ExtendedDetailBinding.bind(viewHolder.itemView)
        val context = binding.root.context

        binding.badge.loadDrawableRes(iconRes)
        binding.name.text = context.getString(statType.getLabelRes())

        binding.header.setBackgroundColor(color)
        binding.position.setTextColor(color)

        val value = statValue

        // A zero value shows a placeholder team instead of the leader
        if (value.toFloat() == 0f) {
            binding.avatar.loadDrawableRes(R_drawable.teamPlaceholder)
            binding.score.text = context.getString(R_string.emptyStatTeamName)
            binding.position.text = context.getString(R_string.emptyStatValue)

            // Clickability is set in both branches because a recycled view otherwise keeps the
            // value from its previous binding, which could leave a placeholder card clickable.
            binding.root.setClickable(false)
        } else {
            binding.avatar.loadUrl(model.logoUrl, placeholder = R_drawable.teamPlaceholder)
            binding.score.text = model.name
            binding.position.text = value.formatNumber()

            binding.root.setClickable(true)
        }
    }
}
