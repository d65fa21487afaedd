/*
 * Event-type names; apart from matchAll, each equals a StringResourceKeys key without its
 * "string_" prefix, e.g. "goal".
 */
package football.notifications

object NotificationTypes {
    fun matchAll() = "match_all"
    fun extraTime() = "extratime"
    fun fullTime() = "fulltime"
    fun goal() = "goal"
    fun halfTime() = "halftime"
    fun marketingCommunications() = "marketing_communications"
    fun startPenalties() = "startpenalties"
    fun redCard() = "redcard"
    fun kickOff() = "kickoff"
}
