/*
 * Groups the round count, the active Round and the list of rounds, each nullable.
 */
package au.com.norvilio.data.models

data class RoundInfo(
    val numRounds: Int?,
    val activeRound: Round?,
    val rounds: List<Round>?
)
