/*
 * Picks a MatchEvent from a match's restriction and coverage codes.
 */
package app.mapper

import javax.inject.Inject

import au.com.norvilio.data.models.Match
import app.match.MatchEvent
import app.result2.ResultMapper

class MatchCentreModeMapper @Inject constructor() : ResultMapper<Match?, MatchEvent>() {
    /**
     * The restriction check is tested before coverage. A null match, or codes other than 2 and 4,
     * give GoalScored.
     */
    override fun mapItem(match: Match?): MatchEvent = when {
        match?.restrictedMatchCentre == 2 -> MatchEvent.CardShown
        match?.coverageLevel == 4 -> MatchEvent.Substitution
        else -> MatchEvent.GoalScored
    }

    companion object

}
