package au.com.norvilio.data.models

// Ribbon
data class CompetitionRibbonResult(
    val competition: Competition?,
    val season: Season?,
    val roundInfo: RoundInfo?,
    val matches: List<Match>?
)
