/*
 * Closed set of singleton notification channels, each with an id and an English display name.
 * Every channel except MatchAllChannel takes its id from StringResourceKeys, so those ids carry
 * the "string_" prefix; for example, GoalChannel's id is "string_goal". MatchAllChannel uses the
 * literal "match_all", the same value NotificationTypes.matchAll() returns. The class is
 * Serializable, so a channel can travel inside serialized data.
 */
package football.notifications

import java.io.Serializable

sealed class NotificationChannel2(open val channelId: String, open val displayName: String) : Serializable {
    object MatchAllChannel : NotificationChannel2(
        "match_all",
        "Match notifications"
    )

    object ExtraTimeChannel : NotificationChannel2(
        StringResourceKeys.extraTimeKey(),
        "Extra Time"
    )

    object FirstHalfKickOffChannel : NotificationChannel2(
        StringResourceKeys.kickOffKey(),
        "First Half Kick-Off"
    )

    object FullTimeChannel : NotificationChannel2(StringResourceKeys.fullTimeKey(), "Full Time")
    object GoalChannel : NotificationChannel2(StringResourceKeys.goalKey(), "Goal Scored")
    object HalfTimeChannel : NotificationChannel2(StringResourceKeys.halfTimeKey(), "Half Time")
    object MarketingCommunicationsChannel : NotificationChannel2(
        StringResourceKeys.marketingCommunicationsKey(),
        "Marketing communications"
    )

    object PenaltyShootoutChannel : NotificationChannel2(
        StringResourceKeys.startPenaltiesKey(),
        "Penalty Shootout"
    )

    object RedCardChannel : NotificationChannel2(StringResourceKeys.redCardKey(), "Red Card")
    /**
     * Uses the second-half key "string_shkickoff", distinct from the first half's
     * "string_kickoff".
     */
    object SecondHalfKickOffChannel : NotificationChannel2(
        StringResourceKeys.shKickOffKey(),
        "Second Half Kick-Off"
    )
}
