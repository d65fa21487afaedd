/*
 * Groups competition, season, round info and a Match list under rounds; every field may be null.
 */
package au.com.norvilio.data.models

data class CompetitionFixtureResult(
    val competition: Competition?,
    val season: Season?,
    val roundInfo: RoundInfo?,
    val rounds: List<Match>?,
    val timestamp: String?
)
