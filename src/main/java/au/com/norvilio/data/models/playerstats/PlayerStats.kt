/*
 * Groups a competition, season and stat rows; rows compare by identity, not value.
 */
package au.com.norvilio.data.models.playerstats

import au.com.norvilio.data.models.Competition
import au.com.norvilio.data.models.Season

data class PlayerStats(
    val competition: Competition?,
    val season: Season?,
    val playerStats: List<PlayerStatItem>?
)
