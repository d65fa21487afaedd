/*
 * Bundles a competition, season, round and match, and any of the four may be null.
 */
package au.com.norvilio.data.models

data class MatchFull(
    val competition: Competition?,
    val season: Season?,
    val round: Round?,
    val match: Match?,
)
