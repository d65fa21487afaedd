/*
 * Ties a match to its competition, round and season, with every field nullable.
 */
package au.com.norvilio.data.models

data class TeamFixture(
    val competition: Competition?,
    val round: Round?,
    val season: Season?,
    val match: Match?,
    val timestamp: String?)
