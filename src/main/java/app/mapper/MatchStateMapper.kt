/*
 * Derives a match's stream state from its status text, its broadcasters and its start and end
 * times. mapItem checks finished first, then live, then pre-match, and otherwise returns Upcoming.
 * The public helpers call each other, and start and end dates are parsed through DateTimeMapper on
 * every call.
 */
package app.mapper

import javax.inject.Inject

import app.match.StreamSource
import app.result2.ResultMapper
import au.com.norvilio.data.models.Match

class MatchStateMapper @Inject constructor(private val dateTimeMapper: DateTimeMapper) :
    ResultMapper<Match?, StreamSource>() {
    companion object {
        private const val FULL_TIME = "FullTime"
        private const val BROADCASTER_TYPE_RADIO = "radio"
    }

    override fun mapItem(match: Match?): StreamSource = when {
        match == null -> StreamSource.Upcoming
        else -> {
            val isPreMatch = isPreMatch(match)
            val isLive = isLive(match)
            when {
                isFinished(match) -> {
                    // A blank video id counts as absent, so the replay falls back to the embed
                    // code; if both are missing or empty, the match has no replay.
                    val replayId = match.matchReplayVideoId.takeUnless { it.isNullOrBlank() }
                        ?: match.matchReplayEmbedcode
                    if (replayId.isNullOrEmpty()) StreamSource.NoReplay
                    else StreamSource.ReplayStream(replayId)
                }
                isLive -> StreamSource.LiveStream(
                    getStreamName(match),
                    getRadioStreamUrls(match)
                )
                isPreMatch -> StreamSource.Ended
                else -> StreamSource.Upcoming
            }
        }
    }

    /**
     * This is empty when no broadcaster name contains the fixed substring, or when that
     * broadcaster's stream name is null.
     */
    fun getStreamName(match: Match) = findTelstraBroadcaster(match)?.streamName.orEmpty()
    fun getRadioBroadcasters(match: Match) =
        (match.broadcasters ?: emptyList()).filter { BROADCASTER_TYPE_RADIO == it.type }

    fun getRadioStreamUrls(match: Match) = getRadioBroadcasters(match)
        .mapNotNull { it.streams?.mapNotNull { stream -> stream.url } }.flatten()

    fun findTelstraBroadcaster(match: Match) =
        (match.broadcasters ?: emptyList()).find { it.name?.contains("Telstra") == true }

    fun isLive(match: Match): Boolean =
        !isFinished(match) && (match.status == "Live" || hasStarted(match))

    /**
     * The end time gets a 10-minute grace period: a match ending at 20:00 still counts as
     * unfinished at 20:05 and as finished after 20:10.
     */
    fun isFinished(match: Match): Boolean {
        val isFullTime = match.status == FULL_TIME
        val endDate = match.endDate
        val endDateTime = if (endDate != null) dateTimeMapper.parse(endDate) else null
        // a parsed end date decides on its own; the status is only the fallback
        return endDateTime?.plusMinutes(10)?.isBeforeNow() ?: isFullTime
    }

    fun hasStarted(match: Match): Boolean = when {
        match.status == "Postponed" -> false
        else -> {
            val startDate = match.startDate
            val startDateTime = if (startDate != null) dateTimeMapper.parse(startDate) else null
            // A match counts as started from 10 minutes before kickoff: for a 19:30 start this is
            // true at 19:21. A missing or unparsed start gives false.
            startDateTime?.minusMinutes(10)?.isBeforeNow() ?: false
        }
    }

    fun isPreMatch(match: Match): Boolean = when {
        findTelstraBroadcaster(match) != null && match.status == "PreMatch" -> !hasStarted(
            match
        )
        else -> false
    }
}
