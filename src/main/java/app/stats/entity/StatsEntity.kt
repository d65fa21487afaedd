/*
 * Holds a player's season counts as Ints and lets callers read any one of them by PlayerStatType.
 */
package app.stats.entity

data class StatsEntity(
    val appearances: Int,
    val goals: Int,
    val assists: Int,
    val totalShots: Int,
    val chancesCreated: Int,
    val crosses: Int,
    val totalPasses: Int,
    val saves: Int,
    val yellowCards: Int,
    val redCards: Int
) {
    /**
     * The when is exhaustive over the sealed type, so adding a PlayerStatType fails compilation
     * until it is mapped here; appearances has no type and is never returned. Example: Shots
     * returns totalShots.
     */
    fun getStatByType(playerStatType: PlayerStatType): Int {
        return when (playerStatType) {
            is PlayerStatType.Goals -> goals
            is PlayerStatType.Shots -> totalShots
            is PlayerStatType.Passes -> totalPasses
            is PlayerStatType.Crosses -> crosses
            is PlayerStatType.ChancesCreated -> chancesCreated
            is PlayerStatType.Saves -> saves
            is PlayerStatType.Assists -> assists
            is PlayerStatType.YellowCards -> yellowCards
            is PlayerStatType.RedCards -> redCards
        }
    }
}
