package app.notifications.mapping

import football.notifications.NotificationChannel
import football.notifications.NotificationChannel.FirstHalfKickOffChannel
import football.notifications.NotificationChannel.FullTimeChannel
import football.notifications.NotificationChannel.GoalChannel
import football.notifications.NotificationChannel.HalfTimeChannel
import football.notifications.NotificationChannel.ExtraTimeChannel
import football.notifications.NotificationChannel.RedCardChannel
import football.notifications.NotificationChannel.PenaltyShootoutChannel
import football.notifications.NotificationChannel.MatchAllChannel
import football.notifications.NotificationChannel.MarketingCommunicationsChannel
import football.notifications.NotificationChannel.SecondHalfKickOffChannel

class NotificationChannelMapper {

    /**
     * Resolves a channel id by exact string match against each channel's channelId. Branches are
     * checked top to bottom, so if two channels shared an id the earlier one would win. Any key
     * that matches none of them throws RuntimeException, so callers must pass only known channel
     * ids.
     */
    fun findChannel(key: String): NotificationChannel {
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
