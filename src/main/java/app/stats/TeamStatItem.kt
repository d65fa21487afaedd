/*
 * Renders one team's season statistic as a card whose header color and image come from the
 * associated football entity. The stat type picks which field of the wrapped entity to show on
 * each bind. A zero figure shows a placeholder team and value that cannot be clicked. Any other
 * value shows the team logo, name and formatted number.
 */
package app.stats

import android.graphics.Color
import app.model2.FootballEntity
import app.resources.R_drawable
import app.resources.R_string
import app.resources.ResourceIdsSecondary
import app.stats.entity.SeasonTeamStatsEntity
import app.stats.entity.TeamStatType
import app.ui.binding.CardDetailBinding
import app.ui.extensions.formatNumber
import app.ui.extensions.getLabelRes
import app.ui.extensions2.getProductLabelRes
import app.ui.extensions2.loadDrawableRes
import app.ui.extensions2.loadUrl
import items.ModelItem
import com.xwray.groupie.GroupieViewHolder

open class TeamStatItem(
    val statType: TeamStatType,
    private val entity: SeasonTeamStatsEntity,
    val footballEntity: FootballEntity
) : ModelItem<SeasonTeamStatsEntity>() {

    /**
     * Maps each stat type to its entity field with no else branch, so every TeamStatType needs a
     * branch here, matching the mapping in TeamStatBarItem.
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

    override fun bind(
        viewHolder: GroupieViewHolder,
        position: Int
    ) {
        val binding = CardDetailBinding.bind(viewHolder.itemView)
        val context = binding.root.context
        // Color.parseColor throws IllegalArgumentException when the entity's color string is not a
        // recognized format such as #RRGGBB, so bind fails on such data.
        val color = Color.parseColor(footballEntity.color)

        binding.image.loadDrawableRes(footballEntity.getProductLabelRes())
        binding.title.text = context.getString(statType.getLabelRes())

        binding.header.setBackgroundColor(color)
        binding.subtitle.setTextColor(color)

        val value = statValue

        // A zero value shows a placeholder team instead of the leader
        if (value.toFloat() == 0f) {
            binding.icon.loadDrawableRes(R_drawable.teamPlaceholder)
            binding.badge.text = context.getString(R_string.emptyStatTeamName)
            binding.subtitle.text = context.getString(R_string.emptyStatValue)

            // Both branches set clickability because recycled views keep whatever the previous
            // binding left.
            binding.root.setClickable(false)
        } else {
            binding.icon.loadUrl(model.logoUrl, placeholder = R_drawable.teamPlaceholder)

            binding.badge.text = model.name
            binding.subtitle.text = value.formatNumber()

            binding.root.setClickable(true)
        }
    }

    override fun getLayout(): Int = ResourceIdsSecondary.cardDetail
}
