/*
 * Groupie list item that renders one player's match statistics into a single layout holding four
 * stat groups. bind() hides every group and then reveals the one that matches the chosen
 * PlayerRole. It then fills every text field from the PlayerMatchStats, including the fields
 * inside hidden groups. Equality and hashing combine the stats and the role, so the same player
 * shown under another role counts as a different item.
 */
package app.match.stats

import app.match.events.PlayerRole
import app.match.model.PlayerMatchStats
import com.xwray.groupie.GroupieViewHolder as ViewHolder
import app.resources.ResourceIdsSecondary
import app.ui.binding.PlayerMatchStatsBinding
import app.ui.extensions2.loadUrlWithPlaceholder
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import items.ModelItem

class PlayerMatchStatsItem(
    private val entity: PlayerMatchStats,
    private var statsType: PlayerRole
): ModelItem<PlayerMatchStats>() {

    override val model: PlayerMatchStats
        get() = entity

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val binding = PlayerMatchStatsBinding.bind(viewHolder.itemView)

        // hide all groups
        binding.run {
            // Groups are hidden first because a recycled view may still show the group from an
            // earlier binding.
            generalGroup.setGone()
            attackGroup.setGone()
            defenceGroup.setGone()
            goalkeepingGroup.setGone()
        }

        // update UI based on stat type
        when(statsType){
            // Only the branch for the current role makes a group visible; the other three stay
            // hidden.
            PlayerRole.GENERAL -> {
                binding.generalGroup.setVisible()
            }
            PlayerRole.ATTACK -> {
                binding.attackGroup.setVisible()
            }
            PlayerRole.DEFENCE -> {
                binding.defenceGroup.setVisible()
            }
            PlayerRole.GOALKEEPING -> {
                binding.goalkeepingGroup.setVisible()
            }
        }

        // update common
        binding.playerStatImage.loadUrlWithPlaceholder(entity.player.image)
        binding.playerName.text = entity.player.name
        binding.goals.text = entity.goals.toString()
        binding.assists.text = entity.assists.toString()
        binding.minutesPlayed.text = entity.minutesPlayed.toString()
        binding.yellowCards.text = entity.yellowCards.toString()
        binding.redCards.text = entity.redCards.toString()
        binding.touches.text = entity.touches.toString()
        binding.totalPass.text = entity.totalPass.toString()
        // toInt() drops any fraction, so an accuracy of 87.9 shows as 87.
        binding.passingAccuracy.text = entity.passingAccuracy.toInt().toString()

        // update unique
        binding.goalsDetail.text = entity.goals.toString()
        binding.ownGoals.text = entity.ownGoals.toString()
        binding.assistsDetail.text = entity.assists.toString()
        binding.totalShots.text = entity.totalShots.toString()
        binding.shotsOnTarget.text = entity.shotsOnTarget.toString()
        binding.chancesCreated.text = entity.chancesCreated.toString()
        binding.crosses.text = entity.crosses.toString()
        binding.penaltyMiss.text = entity.penaltyMiss.toString()
        // Truncated like passing accuracy, so 64.5 shows as 64.
        binding.crossingAccuracy.text = entity.crossingAccuracy.toInt().toString()
        binding.tackles.text = entity.tackles.toString()
        binding.tacklesWon.text = entity.tacklesWon.toString()
        binding.duels.text = entity.duels.toString()
        binding.duelsWon.text = entity.duelWon.toString()
        binding.foulsConceded.text = entity.foulsConceded.toString()
        binding.foulsWon.text = entity.foulsWon.toString()
        binding.interceptions.text = entity.interceptions.toString()
        binding.clearances.text = entity.clearances.toString()
        binding.penaltySave.text = entity.penaltySave.toString()
        binding.cleanSheet.text = entity.cleanSheet.toString()
        binding.saves.text = entity.saves.toString()
        binding.shotsFaced.text = entity.shotsFaced.toString()
        binding.goalsConceded.text = entity.goalsConceded.toString()
    }

    override fun getLayout(): Int {
        return ResourceIdsSecondary.I0
    }

    /**
     * Two items are equal only when both the stats and the role match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PlayerMatchStatsItem) return false

        if (entity != other.entity) return false
        return statsType == other.statsType
    }

    override fun hashCode(): Int {
        var result = entity.hashCode()
        // Combines both fields with the usual multiplier of 31, so items that are equal always get
        // the same hash.
        result = 31 * result + statsType.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayerMatchStatsItem(entity=$entity, statsType=$statsType)"
    }
}
