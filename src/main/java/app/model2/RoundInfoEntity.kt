/*
 * Season rounds: the round count, the active round number, the round numbers and their short
 * names.
 */
package app.model2

data class RoundInfoEntity(
    val season: SeasonEntity,
    val numRounds: Int,
    val activeRoundNumber: Int,
    val roundNumbers: List<Int>,
    val roundShortNames: List<String>
)
