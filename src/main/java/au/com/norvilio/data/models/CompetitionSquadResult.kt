package au.com.norvilio.data.models

// Squad for a specific competition result
data class CompetitionSquadResult(
    val team: Team?,
    val players: List<SquadPlayer>?,
    val competition: Competition?,
    val season: Season?
)
