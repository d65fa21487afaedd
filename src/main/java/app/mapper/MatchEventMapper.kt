/*
 * Turns a possibly-null Match into a flat list of timeline events: period markers, goals, bookings
 * and missed penalties, each built through createEvent. Every time is in milliseconds relative to
 * the parsed first-half kickoff, and DateTimeMapper parses every timestamp. calculateEventTime
 * moves an event's in-game clock onto the real start of its period, so breaks between halves and
 * stoppage time show up in the offset. The per-team mappers walk the home team and then the away
 * team, and they drop any event whose type string is not recognised.
 */
package app.mapper

import javax.inject.Inject

import android.annotation.SuppressLint
import app.logging.Logger
import app.model2.MatchEventEntity
import app.notification.data.NotificationEventType
import app.result2.Mapper
import au.com.norvilio.data.models.Match
import au.com.norvilio.data.models.MatchInfo

class MatchEventMapper @Inject constructor(private val dateTimeMapper: DateTimeMapper) : Mapper<Match?, List<MatchEventEntity>>() {

    /**
     * Matches the feed's event type without regard to case. A null or unlisted string gives
     * UNKNOWN, which the goal, booking and missed-penalty mappers filter out. Both "penalty" and
     * "scored" give PENALTY_SCORED.
     */
    @SuppressLint("DefaultLocale")
    private fun parseEventType(type: String?): NotificationEventType {
        return when (type?.lowercase()) {
            "goal" -> NotificationEventType.GOAL
            "own" -> NotificationEventType.GOAL_OWN
            "penalty" -> NotificationEventType.PENALTY_SCORED
            "scored" -> NotificationEventType.PENALTY_SCORED
            "missed" -> NotificationEventType.PENALTY_MISSED
            "secondyellow" -> NotificationEventType.DOUBLE_YELLOW_CARD
            "saved" -> NotificationEventType.PENALTY_SAVED
            "straightred" -> NotificationEventType.RED_CARD
            else -> NotificationEventType.UNKNOWN
        }
    }

    /** Calculates the event's milliseconds since the start of the first half, minus 15 seconds. */
    @SuppressLint("DefaultLocale")
    private fun calculateEventTime(eventTime: String?, min: Int?, period: String?, matchInfo: MatchInfo?): Long {
        // This is the baseline that every returned value is measured from; a missing or unparsable
        // first-half start falls back to 0.
        val firstHalfStartDt = matchInfo?.firstHalfStart?.let { dateTimeMapper.parse(it) }
        val firstHalfStartMS = firstHalfStartDt?.millis ?: 0L

        // The "mm:ss" clock is preferred: "50:30" gives 3030 seconds, and "12" gives 720 because a
        // missing seconds part counts as 0. A non-numeric piece is logged and makes this block
        // null, which falls through to the minute value.
        val eventSeconds = eventTime?.let { time ->
            try {
                val split = time.split(":")
                val minutes = split.firstOrNull()?.toLong() ?: 0
                val seconds = split.getOrNull(1)?.toLong() ?: 0
                minutes * 60L + seconds
            } catch (e: NumberFormatException) {
                Logger.logError(e)
                null
            }
        } ?: min?.let { it * 60L - 30 }
        ?: 0

        val eventTimeMs = eventSeconds * 1_000
        // A known period whose start is missing or unparsable counts from 0
        val periodStartMs = when (period?.lowercase()) {
            "firsthalf" -> matchInfo?.firstHalfStart?.let { dateTimeMapper.parse(it)?.millis } ?: 0L
            "secondhalf" -> matchInfo?.secondHalfStart?.let { dateTimeMapper.parse(it)?.millis } ?: 0L
            "extrafirsthalf" -> matchInfo?.firstHalfExtraStart?.let { dateTimeMapper.parse(it)?.millis } ?: 0L
            "extrasecondhalf" -> matchInfo?.secondHalfExtraStart?.let { dateTimeMapper.parse(it)?.millis } ?: 0L
            "penalty" -> matchInfo?.secondHalfExtraStop?.let { dateTimeMapper.parse(it)?.millis } ?: 0L
            else -> firstHalfStartMS
        }

        // This is the game-clock time at which each period begins; subtracting it turns the event
        // clock into an offset within its own period.
        val periodStartOffset = when (period?.lowercase()) {
            "firsthalf" -> 0
            "secondhalf" -> 45 * 60_000
            "extrafirsthalf" -> 90 * 60_000
            "extrasecondhalf" -> 105 * 60_000
            "penalty" -> 125 * 60_000
            else -> 0
        }

        // Example: the second half started 47 minutes after kickoff (2,820,000 ms) and the clock
        // reads "50:30" (3,030,000 ms), giving 2,820,000 + (3,030,000 - 2,700,000) - 15,000 =
        // 3,135,000 ms. For an unrecognised period, periodStartMs equals firstHalfStartMS, which
        // leaves the clock time minus 15 seconds.
        return periodStartMs - firstHalfStartMS + (eventTimeMs - periodStartOffset) - 15_000
    }

    // TODO Needs refactor, too much duplication.

    private fun mapBookings(match: Match?): Array<MatchEventEntity> {
        // A missing team or booking list contributes nothing. The player name is the last name of
        // the first roster entry with the same playerId, or null if none matches.
        val homeTeamEvents = match?.homeTeam?.let { team ->
            val bookings = team.bookings ?: emptyList()
            bookings.map { booking ->
                createEvent(
                    type = parseEventType(booking.type),
                    millis = calculateEventTime(booking.eventTime, booking.min, booking.period, match.matchInfo),
                    min = booking.min,
                    name = team.players?.firstOrNull { player -> player.playerId == booking.playerId }?.lastName,
                    teamId = team.id
                )
            }
        } ?: emptyList()

        val awayTeamEvents = match?.awayTeam?.let { team ->
            val bookings = team.bookings ?: emptyList()
            bookings.map { booking ->
                createEvent(
                        type = parseEventType(booking.type),
                        millis = calculateEventTime(booking.eventTime, booking.min, booking.period, match.matchInfo),
                        min = booking.min,
                        name = team.players?.firstOrNull { player -> player.playerId == booking.playerId }?.lastName,
                        teamId = team.id
                )
            }
        } ?: emptyList()

        // Any booking type not listed in parseEventType, for example one reading "yellow", parses
        // to UNKNOWN and is dropped here.
        return (homeTeamEvents + awayTeamEvents).filter { it.type != NotificationEventType.UNKNOWN }.toTypedArray()
    }

    /**
     * This follows the same home-then-away walk as mapBookings, over each team's goals list.
     */
    private fun mapGoals(match: Match?): Array<MatchEventEntity> {
        val homeTeamEvents = match?.homeTeam?.let { team ->
            val goals = team.goals ?: emptyList()
            goals.map { goal ->
                createEvent(
                        type = parseEventType(goal.type),
                        millis = calculateEventTime(goal.eventTime, goal.min, goal.period, match.matchInfo),
                        min = goal.min,
                        name = team.players?.firstOrNull { player -> player.playerId == goal.playerId }?.lastName,
                        teamId = team.id
                )
            }
        } ?: emptyList()

        val awayTeamEvents = match?.awayTeam?.let { team ->
            val goals = team.goals ?: emptyList()
            goals.map { goal ->
                createEvent(
                        type = parseEventType(goal.type),
                        millis = calculateEventTime(goal.eventTime, goal.min, goal.period, match.matchInfo),
                        min = goal.min,
                        name = team.players?.firstOrNull { player -> player.playerId == goal.playerId }?.lastName,
                        teamId = team.id
                )
            }
        } ?: emptyList()

        return (homeTeamEvents + awayTeamEvents).filter { it.type != NotificationEventType.UNKNOWN }.toTypedArray()
    }

    @SuppressLint("DefaultLocale")
    private fun mapPeriodEvents(match: Match?): Array<MatchEventEntity> {
        // With no match, or no parseable first-half start, there are no period markers at all,
        // because every marker is measured from that kickoff.
        if (match == null) return emptyArray()
        val matchInfo: MatchInfo? = match.matchInfo
        val firstHalfStartDt = matchInfo?.firstHalfStart?.let { dateTimeMapper.parse(it) }
        val firstHalfStartMS = firstHalfStartDt?.millis ?: return emptyArray()

        // Penalty shoot out, placed 5 minutes after the second half of extra time stops
        val penaltyShootoutTime = if (match.status?.lowercase() == "live" &&
            (matchInfo?.period?.lowercase() == "shootout" || matchInfo?.period?.lowercase() == "fulltimepens")
        ) {
            // The shootout marker also needs a parseable secondHalfExtraStop; otherwise it stays
            // null and listOfNotNull drops it.
            matchInfo?.secondHalfExtraStop?.let { dateTimeMapper.parse(it) }?.let {
                createEvent(
                    type = NotificationEventType.PENALTY_SHOOTOUT,
                    millis = it.millis - firstHalfStartMS + 300_000,
                    min = null,
                    name = null,
                    teamId = null
                )
            }
        } else {
            null
        }

        // FIRST_HALF is always present once kickoff has parsed. Each later marker appears only if
        // its start timestamp parses, and it is a plain wall-clock difference from kickoff,
        // without the 15-second shift used for player events.
        return listOfNotNull(
                createEvent(
                        type = NotificationEventType.FIRST_HALF,
                        millis = 0, // Represents the start of the match.
                        min = null,
                        name = null,
                        teamId = null
                ),
                matchInfo?.secondHalfStart?.let { dateTimeMapper.parse(it) }?.let { startDt ->
                    createEvent(
                            type = NotificationEventType.SECOND_HALF,
                            millis = startDt.millis - firstHalfStartMS,
                            min = null,
                            name = null,
                            teamId = null
                    )
                },
                matchInfo?.firstHalfExtraStart?.let { dateTimeMapper.parse(it) }?.let { startDt ->
                    createEvent(
                            type = NotificationEventType.FIRST_HALF_EXTRA_TIME,
                            millis = startDt.millis - firstHalfStartMS,
                            min = null,
                            name = null,
                            teamId = null
                    )
                },
                matchInfo?.secondHalfExtraStart?.let { dateTimeMapper.parse(it) }?.let { startDt ->
                    createEvent(
                            type = NotificationEventType.SECOND_HALF_EXTRA_TIME,
                            millis = startDt.millis - firstHalfStartMS,
                            min = null,
                            name = null,
                            teamId = null
                    )
                },
            penaltyShootoutTime
        ).filter { it.type != NotificationEventType.UNKNOWN }.toTypedArray()
    }

    /**
     * This is the same walk over each team's missedPenalties list; each entry's own type decides
     * which penalty outcome it becomes.
     */
    private fun mapMissedPenalties(match: Match?): Array<MatchEventEntity> {
        val homeTeamEvents = match?.homeTeam?.let { team ->
            val missedPenalties = team.missedPenalties ?: emptyList()
            missedPenalties.map { penalty ->
                createEvent(
                        type = parseEventType(penalty.type),
                        millis = calculateEventTime(penalty.eventTime, penalty.min, penalty.period, match.matchInfo).toLong(),
                        min = penalty.min,
                        name = team.players?.firstOrNull { player -> player.playerId == penalty.playerId }?.lastName,
                        teamId = team.id
                )
            }
        } ?: emptyList()

        val awayTeamEvents = match?.awayTeam?.let { team ->
            val missedPenalties = team.missedPenalties ?: emptyList()
            missedPenalties.map { penalty ->
                createEvent(
                        type = parseEventType(penalty.type),
                        millis = calculateEventTime(penalty.eventTime, penalty.min, penalty.period, match.matchInfo).toLong(),
                        min = penalty.min,
                        name = team.players?.firstOrNull { player -> player.playerId == penalty.playerId }?.lastName,
                        teamId = team.id
                )
            }
        } ?: emptyList()

        return (homeTeamEvents + awayTeamEvents).filter { it.type != NotificationEventType.UNKNOWN }.toTypedArray()
    }

    /**
     * All events are built here. A null team id gives an empty logo URL, a null name gives an
     * empty player name, and a null minute is shown as 0. The millisecond offset is narrowed to
     * Int for the entity.
     */
    private fun createEvent(
            type: NotificationEventType,
            millis: Long,
            min: Int?,
            name: String?,
            teamId: Long?
    ): MatchEventEntity {
        val logoUrl = teamId?.let { "https://cdn.example/team-logos/150/$it.png" }.orEmpty()
        return MatchEventEntity(
                type = type,
                teamLogo = logoUrl,
                playerName = name.orEmpty(),
                millisecondsSinceStart = millis.toInt(),
                displayMinute = min ?: 0
        )
    }

    /**
     * The four groups are joined in a fixed order (periods, goals, bookings, missed penalties) and
     * not sorted, so the list is grouped by kind rather than ordered by time.
     */
    override fun mapItem(from: Match?): List<MatchEventEntity> {
        return listOfNotNull(
            *mapPeriodEvents(from),
            *mapGoals(from),
            *mapBookings(from),
            *mapMissedPenalties(from)
        )
    }

    companion object {
    }
}
