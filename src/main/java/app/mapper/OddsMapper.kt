/*
 * Wraps nullable odds and betting values in MatchContent variants, returning null instead of a
 * partly empty object whenever a needed input is null.
 */
package app.mapper

import javax.inject.Inject

import app.model.MatchContent
import au.com.norvilio.data.models.Odds

class OddsMapper @Inject constructor() {
    fun createPair(disclaimer: String?, bettingUrl: String?) =
        if (disclaimer != null && bettingUrl != null) {
            // Details takes bettingUrl first and disclaimer second, the reverse of this method's
            // parameters.
            MatchContent.Details(bettingUrl, disclaimer)
        } else null


    fun createSingle(teamValue: String?) =
        if (teamValue != null) {
            MatchContent.Ladder(teamValue)
        } else null


    /**
     * A null Odds gives null instead of a Match with empty values.
     */
    fun toOdds(odds: Odds?) =
        if (odds != null) {
            MatchContent.Match(homeTeamValue = odds.homeTeam, awayTeamValue = odds.awayTeam)
        } else null
}
