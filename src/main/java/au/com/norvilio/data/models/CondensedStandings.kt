package au.com.norvilio.data.models

// Condensed / Competition / Season variety
data class CondensedStandings(
    val competition: Competition,
    val season: Season,
    val standings: GroupStanding?
)
