/*
 * Builds the list of football entities from the app config. Items typed "team" become national
 * teams, and their season and competition are taken from the matching snapshot ladder. Every other
 * item becomes a competition. Null footballItems yield an empty list. Missing or non-numeric ids
 * fall back to 0L, and missing strings fall back to "". createTeamEntity separately builds a
 * domestic team from a TeamEntity, using a logo URL derived from its id.
 */
package app.mapper

import javax.inject.Inject

import app.match.TeamEntity
import app.model2.FootballEntity
import app.result2.ResultMapper
import au.com.norvilio.data.models.AppConfig

class FootballEntityMapper @Inject constructor() : ResultMapper<AppConfig, List<FootballEntity>>() {

    override fun mapItem(from: AppConfig): List<FootballEntity> =
        from.footballItems?.map { item ->
            when {
                // The type check is an exact string match, so "Team" or a null type makes the item
                // a Competition.
                item.type == "team" -> {
                    // The ladder is matched on the raw teamId string before numeric parsing. If no
                    // ladder matches, activeSeasonId and competitionId both become 0L.
                    val ladderInfo = from.snapshotLadders?.find { it.team == item.teamId }
                    FootballEntity.NationalTeam(
                        id = item.teamId?.toLongOrNull() ?: 0L,
                        shortName = item.shortName ?: "",
                        name = item.longName ?: "",
                        publisher = item.tag ?: "",
                        color = item.color?.trim() ?: "",
                        activeSeasonId = ladderInfo?.season?.toLongOrNull() ?: 0L,
                        smallBadge = (item.small?.url) ?: "",
                        competitionId = ladderInfo?.competition?.toLongOrNull() ?: 0L
                    )
                }

                else -> FootballEntity.Competition(
                    id = item.competitionId?.toLongOrNull() ?: 0L,
                    shortName = item.shortName ?: "",
                    name = item.longName ?: "",
                    publisher = item.tag ?: "",
                    color = item.color?.trim() ?: "",
                    activeSeasonId = item.activeSeason?.toLongOrNull() ?: 0L,
                    smallBadge = (item.small?.url) ?: ""
                )
            }
        } ?: emptyList()

    fun createTeamEntity(
        team: TeamEntity,
        competitionId: Long,
        activeSeasonId: Long,
        publisher: String,
        color: String
    ): FootballEntity.DomesticTeam {

        val id = team.id
        val name = team.name
        // The team id fills the %d slot, so team 42 gives ".../150/42.png". This requires team.id
        // to be an integral number, or format throws.
        val logoUrl = "https://cdn.example/team-logos/150/%d.png".format(team.id)
        return FootballEntity.DomesticTeam(
            id = id,
            name = name,
            publisher = publisher,
            color = color,
            activeSeasonId = activeSeasonId,
            smallBadge = logoUrl,
            competitionId = competitionId
        )
    }
}
