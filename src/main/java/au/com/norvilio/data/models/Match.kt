/*
 * Holds one match record that Gson fills from JSON, with nested venue, team, broadcaster, round,
 * season, competition and odds objects; every property except id and uuid is nullable, so a key
 * missing from the payload can leave that property null.
 */
package au.com.norvilio.data.models

import com.google.gson.annotations.SerializedName

data class Match(
    val id: Long,
    val uuid: String,
    val roundNumber: Int?,
    val title: String?,
    val status: String?,
    val startDate: String?,
    val startDateTbc: Int?,
    val coverageLevel: Int?,
    val timing: Int?,
    val timeAccuracy: Int?,
    val venue: Venue?,
    val homeTeam: Team?,
    val awayTeam: Team?,
    val buyTickets: String?,
    val hashTag: String?,
    val broadcasters: List<Broadcaster>?,
    val matchInfo: MatchInfo?,
    val roundInfo: RoundInfo?,
    val roundName: String?,
    val roundAbbr: String?,
    val season: Season?,
    val competition: Competition?,
    val round: Round?,
    val endDate: String?,
    val restrictedMatchCentre: Int?,
    val matchCentre: MatchCentre?,
    val matchReplayEmbedcode: String?,
    @field:SerializedName("match_replay_videoID")
    val matchReplayVideoId: String?,
    val odds: Odds?,
    val timestamp: String?,
)
