/*
 * Bundles a fixture's competition, season, round and match, each possibly null.
 */
package au.com.norvilio.data.models

data class Fixture(
        val competition: Competition?,
        val season: Season?,
        val round: Round?,
        val match: Match?
)
