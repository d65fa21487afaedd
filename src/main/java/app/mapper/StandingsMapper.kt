/*
 * Builds LadderEntity values from either condensed standings, which give one group, or a full
 * ladder, which gives one group per standing, pairing the mapped competition and season with rows
 * from TeamStandingMapper. Null group names become empty strings and null team standing lists
 * become empty rows.
 */
package app.mapper

import javax.inject.Inject

import au.com.norvilio.data.models.Competition
import au.com.norvilio.data.models.CondensedStandings
import au.com.norvilio.data.models.Ladder
import au.com.norvilio.data.models.TeamStanding
import ladder.LadderEntity
import ladder.LadderGroupEntity

class StandingsMapper @Inject constructor(
    private val competitionEntityMapper: CompetitionMapper,
    private val seasonEntityMapper: SeasonEntityMapper,
    private val ladderRowEntityMapper: TeamStandingMapper
) {
    /**
     * Wraps one group's rows under its name; the rows keep the order of the team standings passed
     * in.
     */
    private fun toStandingGroup(
        name: String,
        teamStandings: List<TeamStanding>,
        competition: Competition?
    ): LadderGroupEntity {
        return LadderGroupEntity(name, ladderRowEntityMapper.mapTeamStandings(teamStandings))
    }

    fun mapCondensedStandings(from: CondensedStandings): LadderEntity {
        val group = toStandingGroup(
            from.standings?.group?.name.orEmpty(),
            from.standings?.teamStandings ?: emptyList(),
            from.competition
        )
        return LadderEntity(
            competitionEntityMapper.mapItem(from.competition),
            seasonEntityMapper.mapItem(from.season),
            listOf(group)
        )
    }

    fun mapLadder(from: Ladder): LadderEntity {
        // Each standing becomes one group in input order; a null standings list gives a ladder
        // with no groups.
        val groups = from.standings?.map { standing ->
            toStandingGroup(
                standing.group?.name.orEmpty(),
                standing.teamStandings ?: emptyList(),
                from.competition
            )
        }.orEmpty()
        return LadderEntity(
            competitionEntityMapper.mapItem(from.competition),
            seasonEntityMapper.mapItem(from.season),
            groups
        )
    }

    /**
     * Entries without standings are dropped, so the output can be shorter than the input, whereas
     * mapCondensedStandings on such an entry would still produce one unnamed empty group.
     */
    fun mapCondensedStandingsList(from: List<CondensedStandings>): List<LadderEntity> {
        return from.filter { it.standings != null }
            .map {
                mapCondensedStandings(it)
            }
    }
}
