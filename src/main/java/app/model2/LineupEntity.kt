/*
 * Team lineup as starter and substitute stat lists, both empty by default.
 */
package app.model2

import app.match.model.PlayerMatchStats

data class LineupEntity(
    val starters: List<PlayerMatchStats> = emptyList(),
    val substitutes: List<PlayerMatchStats> = emptyList()
)
