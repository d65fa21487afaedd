/*
 * Models a match score either as plain home and away scores or with penalty counts added, and
 * exposes homeScore and awayScore for both through the sealed base.
 */
package app.match

sealed class MatchScore(private val homeTeamScore: Int, private val awayTeamScore: Int) {
    abstract val homeScore: Int
    abstract val awayScore: Int

    data class Penalty(
        val homeTeamScore: Int,
        val homeTeamPenaltyScore: Int,
        val awayTeamScore: Int,
        val awayTeamPenaltyScore: Int
    ) : MatchScore(homeTeamScore, awayTeamScore) {
        /**
         * homeScore and awayScore return homeTeamScore and awayTeamScore, not the penalty counts,
         * which are read only from their own fields.
         */
        override val homeScore
            get() = homeTeamScore
        override val awayScore
            get() = awayTeamScore
    }

    data class Standard(
        val homeTeamScore: Int,
        val awayTeamScore: Int
    ) : MatchScore(homeTeamScore, awayTeamScore) {
        override val homeScore
            get() = homeTeamScore
        override val awayScore
            get() = awayTeamScore
    }
}
