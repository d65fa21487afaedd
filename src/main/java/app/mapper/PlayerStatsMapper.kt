/*
 * Converts one lineup player's payload into PlayerMatchStats, a PlayerEntity plus that match's
 * numbers, so consumers never see a null number.
 */
package app.mapper

import javax.inject.Inject

import app.match.model.PlayerMatchStats
import app.model2.PlayerEntity
import app.result2.Mapper
import au.com.norvilio.data.models.Player
import org.joda.time.DateTime

/**
 * A lineup player with his numbers for one match; missing numbers count as zero.
 */
class PlayerStatsMapper @Inject constructor(private val positionMapper: PositionMapper) : Mapper<Player, PlayerMatchStats>() {

    /**
     * Names fall back as in PlayerEntityMapper: a null name with lastName Smith and no firstName
     * gives Smith. The team id comes from the payload, while birthDate is always the epoch and
     * image and biography are empty. Every count defaults to 0 and both accuracies to 0f, so an
     * absent stat and a recorded zero look the same.
     */
    override fun mapItem(item: Player): PlayerMatchStats = PlayerMatchStats(
        player = PlayerEntity(
            id = item.playerId ?: 0,
            teamId = item.teamId ?: 0,
            name = item.name ?: listOfNotNull(item.firstName, item.lastName).joinToString(" "),
            image = "",
            jerseyNum = item.jerseyNum ?: 0,
            position = positionMapper.map(item.position.orEmpty()),
            weight = item.weight ?: 0,
            height = item.height ?: 0,
            birthDate = DateTime(0),
            biography = ""
        ),
        minutesPlayed = item.mins ?: 0,
        goals = item.goals ?: 0,
        assists = item.assists ?: 0,
        penaltySave = item.penSave ?: 0,
        penaltyMiss = item.penMiss ?: 0,
        cleanSheet = item.cleanSheet ?: 0,
        goalsConceded = item.goalsConceded ?: 0,
        saves = item.saves ?: 0,
        yellowCards = item.yellowCards ?: 0,
        redCards = item.redCards ?: 0,
        ownGoals = item.ownGoals ?: 0,
        totalShots = item.totalShots ?: 0,
        shotsOnTarget = item.shotsOnTarget ?: 0,
        chancesCreated = item.chancesCreated ?: 0,
        touches = item.touches ?: 0,
        totalPass = item.totalPass ?: 0,
        passingAccuracy = item.passingAccuracy ?: 0f,
        crosses = item.crosses ?: 0,
        crossingAccuracy = item.crossingAccuracy ?: 0f,
        tackles = item.tackles ?: 0,
        tacklesWon = item.tacklesWon ?: 0,
        duels = item.duels ?: 0,
        duelWon = item.duelWon ?: 0,
        foulsConceded = item.foulsConceded ?: 0,
        foulsWon = item.foulsWon ?: 0,
        clearances = item.clearances ?: 0,
        interceptions = item.interceptions ?: 0,
        shotsFaced = item.shotsFaced ?: 0
    )
}
