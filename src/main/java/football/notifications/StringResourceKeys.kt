/*
 * Fixed key strings, each "string_" followed by a lowercase event name, such as goalKey() giving
 * "string_goal". Several of them serve as NotificationChannel2 ids, so changing a value changes
 * that channel's id too.
 */
package football.notifications

object StringResourceKeys {
    fun etFinishKey() = "string_etfinish"
    fun etHalfTimeKey() = "string_ethalftime"
    fun extraTimeKey() = "string_extratime"
    fun etKickOffKey() = "string_etkickoff"
    fun etShKickOffKey() = "string_etshkickoff"
    fun kickOffKey() = "string_kickoff"
    fun fullTimeKey() = "string_fulltime"
    fun goalKey() = "string_goal"
    fun halfTimeKey() = "string_halftime"
    fun marketingCommunicationsKey() = "string_marketing_communications"
    fun startPenaltiesKey() = "string_startpenalties"
    fun redCardKey() = "string_redcard"
    fun shKickOffKey() = "string_shkickoff"
}
