package au.com.norvilio.data.models

// Competitions / Seasons
data class Competition(
    val id: Long?,
    val uuid: String?,
    val name: String?,
    val shortName: String?,
    val activeSeason: Long?
)
