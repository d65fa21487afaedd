/*
 * Assembles a SquadEntity from a competition squad result by handing its competition, season and
 * players to their own mappers.
 */
package app.mapper

import javax.inject.Inject

import au.com.norvilio.data.models.CompetitionSquadResult
import app.model2.SquadEntity
import app.result2.Mapper

class SquadMapper @Inject constructor(
    private val playerMapper: PlayerEntityMapper,
    private val seasonMapper: SeasonEntityMapper,
    private val competitionMapper: CompetitionMapper
) : Mapper<CompetitionSquadResult?, SquadEntity>() {

    /**
     * A null result is not rejected here: each sub-mapper receives null and decides what to return
     * for it.
     */
    override fun mapItem(result: CompetitionSquadResult?): SquadEntity {
        return SquadEntity(
            competition = competitionMapper.mapItem(result?.competition),
            season = seasonMapper.mapItem(result?.season),
            players = playerMapper.mapList(result?.players)
        )
    }

}
