/*
 * Bundles a team's identity and display fields with its per-player match statistics.
 */
package app.match

import app.match.model.PlayerMatchStats

data class TeamEntity(
    val id: Long,
    val logo: String,
    val name: String,
    val abbreviation: String,
    val playerStatsList: List<PlayerMatchStats>
)
