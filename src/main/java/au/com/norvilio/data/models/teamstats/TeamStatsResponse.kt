/*
 * Wraps a nullable list of team statistics with the season and competition they belong to.
 */
package au.com.norvilio.data.models.teamstats

import au.com.norvilio.data.models.Competition
import au.com.norvilio.data.models.Season

data class TeamStatsResponse(
    val stats: List<TeamStats>?,
    val season: Season?,
    val competition: Competition?
)
