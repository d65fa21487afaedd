/*
 * Flattens a possibly null fixture result into round info: a null result or missing fields give
 * zero counts and empty lists, and the season mapper is still called with a null season.
 */
package app.mapper

import javax.inject.Inject

import app.model2.RoundInfoEntity
import app.result2.Mapper
import au.com.norvilio.data.models.CompetitionFixtureResult

class SeasonFixtureMapper @Inject constructor(private val seasonMapper: SeasonEntityMapper) :
    Mapper<CompetitionFixtureResult?, RoundInfoEntity>() {
    override fun mapItem(result: CompetitionFixtureResult?): RoundInfoEntity {
        val roundInfo = result?.roundInfo
        val season = seasonMapper.map(result?.season)
        return RoundInfoEntity(
            season = season,
            numRounds = roundInfo?.numRounds ?: 0,
            activeRoundNumber = roundInfo?.activeRound?.number ?: 0,
            roundNumbers = roundInfo?.rounds?.map { it.number ?: 0 }.orEmpty(),
            roundShortNames = roundInfo?.rounds?.map { it.abbr.orEmpty() }.orEmpty(),
        )
    }
}
