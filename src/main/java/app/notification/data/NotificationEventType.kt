/*
 * Match event kinds with fixed Int ids running 0 to 12 in declaration order, so for every entry id
 * equals ordinal. The companion holds four string key constants.
 */
package app.notification.data

enum class NotificationEventType(val id: Int) {

    UNKNOWN(0),
    FIRST_HALF(1),
    SECOND_HALF(2),
    FIRST_HALF_EXTRA_TIME(3),
    SECOND_HALF_EXTRA_TIME(4),
    PENALTY_SCORED(5),
    PENALTY_MISSED(6),
    PENALTY_SAVED(7),
    PENALTY_SHOOTOUT(8),
    GOAL(9),
    GOAL_OWN(10),
    DOUBLE_YELLOW_CARD(11),
    RED_CARD(12);

    companion object {
        const val KEY_DISPLAY_MINUTE: String = "display_min"
        const val KEY_TYPE: String = "type"
        const val KEY_TEAM_BADGE: String = "team_badge"
        const val KEY_PLAYER: String = "player"
    }
}
