/*
 * One player's statistics for a single match, held as an entity identified by that player.
 */
package app.match.model

import app.model2.BaseEntity
import app.model2.PlayerEntity

/**
 * Most figures are integer counts, but passing and crossing accuracy are stored as Float.
 */
data class PlayerMatchStats(
    val player: PlayerEntity,
    val minutesPlayed: Int,
    val goals: Int,
    val assists: Int,
    val penaltySave: Int,
    val penaltyMiss: Int,
    val cleanSheet: Int,
    val goalsConceded: Int,
    val saves: Int,
    val yellowCards: Int,
    val redCards: Int,
    val ownGoals: Int,
    val totalShots: Int,
    val shotsOnTarget: Int,
    val chancesCreated: Int,
    val touches: Int,
    val totalPass: Int,
    val passingAccuracy: Float,
    val crosses: Int,
    val crossingAccuracy: Float,
    val tackles: Int,
    val tacklesWon: Int,
    val duels: Int,
    val duelWon: Int,
    val foulsConceded: Int,
    val foulsWon: Int,
    val clearances: Int,
    val interceptions: Int,
    val shotsFaced: Int
) : BaseEntity() {
    /**
     * The id is derived from the player, not stored, so stats rows for the same player share one
     * id.
     */
    override val id: Long
        get() = player.id
}
