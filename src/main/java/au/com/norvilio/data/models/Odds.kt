/*
 * Pairs a non-null home-team string with a non-null away-team string.
 */
package au.com.norvilio.data.models

data class Odds(
    val homeTeam: String,
    val awayTeam: String,
)
