/*
 * Carries the state of one match as an immutable data class: scores per side, timing strings for
 * each half and extra-time half, attendance, winner and officials. Every property is nullable, so
 * absent data stays null.
 */
package au.com.norvilio.data.models

/**
 * Data class equality and copy() cover all fifteen constructor properties, so two instances match
 * only when every field matches.
 */
data class MatchInfo(
    val period: String?,
    val time: Int?,
    val winnerId: Int?,
    val homeTeam: MatchInfoScore?,
    val awayTeam: MatchInfoScore?,
    val attendance: Long?,
    val firstHalfStart: String?,
    val firstHalfStop: String?,
    val firstHalfExtraStart: String?,
    val firstHalfExtraStop: String?,
    val secondHalfStart: String?,
    val secondHalfStop: String?,
    val secondHalfExtraStart: String?,
    val secondHalfExtraStop: String?,
    val officials: List<MatchOfficial>?
) {
    /**
     * Phase and status labels as compile-time String constants, which can be inlined and used as
     * when branches.
     */
    companion object {
        const val PRE_MATCH = "PreMatch"
        const val FIRST_HALF = "FirstHalf"
        const val HALF_TIME = "HalfTime"
        const val SECOND_HALF = "SecondHalf"
        const val EXTRA_TIME_FIRST_HALF = "ExtraFirstHalf"
        const val EXTRA_TIME_HALF_TIME = "ExtraHalfTime"
        const val EXTRA_TIME_SECOND_HALF = "ExtraSecondHalf"
        const val SHOOT_OUT = "ShootOut"
        const val FULL_TIME_90 = "FullTime90"
        const val FULL_TIME = "FullTime"
        const val FULL_TIME_PENS = "FullTimePens"
        const val LIVE = "Live"
        const val ABANDONED = "Abandoned"
        const val POSTPONED = "Postponed"
    }
}
