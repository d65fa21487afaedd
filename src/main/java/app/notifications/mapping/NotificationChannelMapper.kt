/*
 * Resolves a string key to the NotificationChannel2 object whose channelId equals it, so the item
 * mappers can turn stored keys back into channel objects.
 */
package app.notifications.mapping

import javax.inject.Inject

import football.notifications.NotificationChannel2
import football.notifications.NotificationChannel2.FirstHalfKickOffChannel
import football.notifications.NotificationChannel2.FullTimeChannel
import football.notifications.NotificationChannel2.GoalChannel
import football.notifications.NotificationChannel2.HalfTimeChannel
import football.notifications.NotificationChannel2.ExtraTimeChannel
import football.notifications.NotificationChannel2.RedCardChannel
import football.notifications.NotificationChannel2.PenaltyShootoutChannel
import football.notifications.NotificationChannel2.MatchAllChannel
import football.notifications.NotificationChannel2.MarketingCommunicationsChannel
import football.notifications.NotificationChannel2.SecondHalfKickOffChannel

class NotificationChannelMapper @Inject constructor() {

    /**
     * Checks the keys in the listed order and returns the first channel whose channelId matches,
     * so if two channels shared an id the earlier branch would win. A key matching none of the ten
     * channels throws a RuntimeException instead of returning null, so callers always get a
     * channel or an exception.
     */
    fun findChannel(key: String): NotificationChannel2 {
        return when(key) {
            FirstHalfKickOffChannel.channelId -> FirstHalfKickOffChannel
            HalfTimeChannel.channelId -> HalfTimeChannel
            SecondHalfKickOffChannel.channelId -> SecondHalfKickOffChannel
            FullTimeChannel.channelId -> FullTimeChannel
            GoalChannel.channelId -> GoalChannel
            ExtraTimeChannel.channelId -> ExtraTimeChannel
            RedCardChannel.channelId -> RedCardChannel
            PenaltyShootoutChannel.channelId -> PenaltyShootoutChannel
            MatchAllChannel.channelId -> MatchAllChannel
            MarketingCommunicationsChannel.channelId -> MarketingCommunicationsChannel
            else -> throw RuntimeException("Unsupported notification key")
        }
    }
}
