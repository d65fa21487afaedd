/*
 * Holds one team's identity and its match details, such as score, goals, bookings and players; id
 * and uuid are non-null, while every other field may be null.
 */
package au.com.norvilio.data.models

data class Team(
    val id: Long,
    val uuid: String,
    val name: String?,
    val abbr: String?,
    val nickname: String?,
    val stats: Stats?,
    val country: String?,
    val score: Int?,
    val shootoutScore: Int?,
    val goals: List<Goal>?,
    val substitutions: List<Substitution>?,
    val bookings: List<Booking>?,
    val missedPenalties: List<MissedPenalties>?,
    val players: List<Player>?,
    val shootouts: List<ShootOut>?)
