/*
 * Pairs a nullable competition number with a nullable season number.
 */
package au.com.norvilio.data.models

data class BettingEnabledSeason(
    val competition: Long?,
    val season: Long?
)
