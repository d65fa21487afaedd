/*
 * Converts each TeamStanding into a LadderRowEntity, decoding recent result strings and the change
 * string into enums and filling every missing summary number with 0. The team is mapped through
 * TeamEntityMapper wrapped in Maybe, the odds through OddsMapper.
 */
package app.mapper

import javax.inject.Inject

import app.result2.Maybe
import au.com.norvilio.data.models.TeamStanding
import ladder.LadderRowEntity
import ladder.MatchResult
import ladder.PositionChange

class TeamStandingMapper @Inject constructor(
    private val teamEntityMapper: TeamEntityMapper,
    private val oddsEntityMapper: OddsMapper
) {
    fun mapTeamStandings(from: List<TeamStanding>): List<LadderRowEntity> {
        // Rows keep input order and count. Result strings must match exactly in lower case and
        // unknown ones are dropped, so ["win","Loss","draw"] gives [WIN, DRAW]; any change other
        // than "up" or "down", null included, becomes SAME.
        return from.map { standing ->
            LadderRowEntity(
                team = teamEntityMapper.mapResult(Maybe(standing.team)).value,
                last5Results = standing.summary?.recentResults?.mapNotNull { result ->
                    when (result) {
                        "win" -> MatchResult.WIN
                        "loss" -> MatchResult.LOSS
                        "draw" -> MatchResult.DRAW
                        else -> null
                    }
                }.orEmpty(),
                positionChange = when (standing.summary?.change) {
                    "up" -> PositionChange.UP
                    "down" -> PositionChange.DOWN
                    else -> PositionChange.SAME
                },
                oddsEntity = oddsEntityMapper.createSingle(standing.summary?.odds),
                position = standing.summary?.position ?: 0,
                gamesPlayed = standing.summary?.played ?: 0,
                gamesWon = standing.summary?.won ?: 0,
                gamesDrawn = standing.summary?.drawn ?: 0,
                gamesLost = standing.summary?.lost ?: 0,
                points = standing.summary?.points ?: 0,
                goalsFor = standing.summary?.goalsFor ?: 0,
                goalsAgainst = standing.summary?.goalsAgainst ?: 0,
                goalDifference = standing.summary?.goalsDifference ?: 0
            )
        }
    }
}
