/*
 * Pairs a team with its standing summary; either value may be null.
 */
package au.com.norvilio.data.models

data class TeamStanding(
    val team: Team?,
    val summary: StandingSummary?
)
