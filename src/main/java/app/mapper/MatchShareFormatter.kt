/*
 * Builds the JSON sent when sharing a match. buildShareJson takes five strings from the nullable
 * match, competition, round and season, with each helper falling back to a placeholder or an empty
 * string. It wraps them in a TrackingEntity and serialises that with Gson, and parseShareFields
 * reads such JSON back.
 */
package app.mapper

import javax.inject.Inject

import app.match.TrackingEntity
import app.result.operators.isExcludedId
import app.result.operators.isExcludedId
import au.com.norvilio.data.models.Competition
import au.com.norvilio.data.models.Match
import au.com.norvilio.data.models.Round
import au.com.norvilio.data.models.Season
import com.google.gson.Gson
import org.joda.time.DateTime

class MatchShareFormatter @Inject constructor(private val dateTimeMapper: DateTimeMapper) {

    private fun formatMatchSubtitle(match: Match?, round: Round?): String {
        val homeTeam = match?.homeTeam?.abbr ?: ""
        val awayTeam = match?.awayTeam?.abbr ?: ""
        // The match's own round abbreviation wins over the separate round, and with neither the
        // text is "no round".
        val roundAbbr = match?.roundAbbr ?: round?.abbr ?: "no round"
        // A missing start date falls back to the current time, so the subtitle always has a date.
        val dateTime = match?.startDate?.let { dateTimeMapper.parse(it) } ?: DateTime.now()
        // Any dots in the day-month text, such as a period after an abbreviated month, are
        // removed.
        val date = dateTime.toString("dd MMM").replace(".", "")
        return "%s vs %s, %s, %s".format(homeTeam, awayTeam, roundAbbr, date)
    }

    private fun resolveNickname(match: Match?, competition: Competition?): String {
        val homeTeamId = match?.homeTeam?.id ?: 0L
        val awayTeamId = match?.awayTeam?.id ?: 0L
        // The home team is tested first, so when both ids pass isExcludedId the home nickname is
        // used. Absent ids are tested as 0.
        return when {
            homeTeamId.isExcludedId -> match?.homeTeam?.nickname ?: ""
            awayTeamId.isExcludedId -> match?.awayTeam?.nickname ?: ""
            else -> competition?.shortName ?: ""
        }
    }

    private fun formatTeamNames(match: Match?): String {
        val homeTeam = match?.homeTeam?.name ?: ""
        val awayTeam = match?.awayTeam?.name ?: ""
        return "%s, %s".format(homeTeam, awayTeam)
    }

    fun buildShareJson(
        match: Match?,
        competition: Competition?,
        round: Round?,
        season: Season?
    ): String {
        val origin = match?.title ?: "no title"
        val title = formatMatchSubtitle(match, round)
        val subtitle = season?.shortName ?: ""
        val nickname = resolveNickname(match, competition)
        val teams = formatTeamNames(match)

        // The arguments are positional, so their order must match TrackingEntity's constructor.
        val tracking = TrackingEntity(
                origin,
                title,
                subtitle,
                nickname,
                teams
        )
        return Gson().toJson(tracking)
    }
}
