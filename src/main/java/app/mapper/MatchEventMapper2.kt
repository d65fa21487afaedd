/*
 * Builds one team's event list from its goals, missed penalties, shootouts, substitutions and
 * bookings, resolving each player id to a name through the given PlayerMatchStats list. Each
 * category is mapped on its own; goals, missed penalties, shootouts and bookings drop entries
 * whose name is blank or not found, while substitutions keep them. The result joins the categories
 * in that fixed order rather than sorting them by minute.
 */
package app.mapper

import javax.inject.Inject

import app.match.model.CardType
import app.match.model.GoalType
import app.match.model.MatchEvent
import app.match.model.Period
import app.match.model.PlayerMatchStats
import app.match.model.ShootoutOutcome
import au.com.norvilio.data.models.Team

class MatchEventMapper2 @Inject constructor() {
    fun toEvents(
        from: Team,
        list: List<PlayerMatchStats>?
    ): List<MatchEvent> {
        // Period and GoalType use valueOf on the uppercased text, so text matching no constant
        // throws IllegalArgumentException; a null value looks up the name UNKNOWN instead.
        val events = from.goals
            ?.map {
                val id = it.playerId
                MatchEvent.MatchDataGoals(
                    it.min ?: 0,
                    id,
                    Period.valueOf(it.period?.uppercase() ?: "UNKNOWN"),
                    GoalType.valueOf(it.type?.uppercase() ?: "UNKNOWN"),
                    list?.find { it.id == id }?.player?.name ?: "" // lookup
                )
            }?.filter { it.playerName.isNotBlank() } ?: listOf()

        val events2 = from.missedPenalties?.map {
            // A null player id becomes 0L, so the event survives the blank-name filter only if the
            // list holds a player with id 0.
            val id = it.playerId ?: 0L
            MatchEvent.MatchDataGoals(
                it.min ?: 0,
                id,
                Period.valueOf(it.period?.uppercase() ?: "UNKNOWN"),
                GoalType.MISSED,
                list?.find { it.id == id }?.player?.name ?: "" // lookup
            )
        }?.filter { it.playerName.isNotBlank() }

        val eventsCombined: MutableList<MatchEvent.MatchDataGoals> = ArrayList()
        eventsCombined.addAll(events)
        // Sorting by minute happens only when missedPenalties is present, so goals alone keep
        // their source order; sortBy is stable, so a goal and a penalty with equal minutes keep
        // goals first.
        events2?.let {
            eventsCombined.addAll(events2)
            eventsCombined.sortBy { event -> event.min }
        }

        val events3 = from.shootouts?.map {
            MatchEvent.MatchDataShootouts(
                it.min ?: 0,
                it.playerId,
                ShootoutOutcome.valueOf(it.outcome?.uppercase() ?: "UNKNOWN"),
                list?.find { p -> p.id == it.playerId }?.player?.name ?: "", // lookup
            )
        }?.filter { it.playerName.isNotBlank() } ?: listOf()
        val events4 = from.substitutions?.map {
            val inId = it.inPlayerId
            val outId = it.outPlayerId
            MatchEvent.MatchDataSubstitutions(
                it.min ?: 0,
                outId,
                inId,
                when ((it.period ?: "0").toInt()) {
                    1 -> Period.FIRSTHALF
                    2 -> Period.SECONDHALF
                    3 -> Period.EXTRAFIRSTHALF
                    4 -> Period.EXTRASECONDHALF
                    else -> Period.UNKNOWN
                },
                list?.find { p -> p.id == outId }?.player?.name ?: "", //lookup
                list?.find { p -> p.id == inId }?.player?.name ?: "" //lookup
            )
        } ?: listOf()
        val events5 = from.bookings?.map {
            val id = it.playerId
            MatchEvent.MatchDataBookings(
                it.min ?: 0,
                id,
                Period.valueOf(it.period?.uppercase() ?: "UNKNOWN"),
                CardType.valueOf(it.type?.uppercase() ?: "UNKNOWN"),
                list?.find { it.id == id }?.player?.name ?: "",
            )
        }?.filter { it.playerName.isNotBlank() } ?: listOf()

        return eventsCombined + events3 + events4 + events5
    }

    companion object {
    }
}
