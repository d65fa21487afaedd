/*
 * Joins a Player, Team and stat set; any part may be null.
 */
package au.com.norvilio.data.models.playerstats

class PlayerStatItem(
    val player: Player?,
    val team: Team?,
    val stats: PlayerStatAttributes?
)
