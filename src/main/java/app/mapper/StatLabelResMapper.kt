/*
 * Maps a numeric stat type from Constants to the id of its display label in ResourceIds. mapItem
 * lets the class serve as a ResultMapper, and toStringResId holds the whole table. The lookup is a
 * flat when over equality, with no ranges or ordering. A stat type that is not listed does not
 * produce null; it produces -1.
 */
package app.mapper

import javax.inject.Inject

import androidx.annotation.StringRes
import app.result2.ResultMapper
import tracking.Constants
import tracking.ResourceIds

class StatLabelResMapper @Inject constructor() : ResultMapper<Int, Int?>() {

    /**
     * This delegates entirely, so calling mapItem or toStringResId with the same stat type always
     * gives the same result.
     */
    override fun mapItem(from: Int): Int? = toStringResId(from)

    @StringRes
    fun toStringResId(statType: Int): Int? = when (statType) {
        // The branches compare statType for equality against values from Constants, and the first
        // match wins. If two constants share a value, only the earlier branch can ever be reached.
        Constants.skillPasses -> ResourceIds.skillPassesLabel
        Constants.passAttempts -> ResourceIds.passAttemptsLabel
        Constants.totalLongBalls -> ResourceIds.totalLongBallsLabel
        Constants.totalPassesIntoFinalThird -> ResourceIds.totalPassesIntoFinalThirdLabel
        Constants.totalPassesOppositionHalf -> ResourceIds.totalPassesOppositionHalfLabel
        Constants.totalPassesDefensiveThird -> ResourceIds.totalPassesDefensiveThirdLabel
        Constants.totalPassesMiddleThird -> ResourceIds.totalPassesMiddleThirdLabel
        Constants.clearances -> ResourceIds.clearancesLabel
        Constants.totalAerialsWon -> ResourceIds.totalAerialsWonLabel
        Constants.challenges -> ResourceIds.challengesLabel
        Constants.disciplinary -> ResourceIds.disciplinaryLabel
        Constants.duelsWon -> ResourceIds.duelsWonLabel
        Constants.foulsAgainst -> ResourceIds.foulsAgainstLabel
        Constants.foulsFor -> ResourceIds.foulsForLabel
        Constants.duels -> ResourceIds.duelsLabel
        Constants.errorsLeadingToShot -> ResourceIds.errorsLeadingToShotLabel
        Constants.errorsLeadingToGoal -> ResourceIds.errorsLeadingToGoalLabel
        Constants.foulsFrom -> ResourceIds.foulsFromLabel
        Constants.possessionLost -> ResourceIds.possessionLostLabel
        Constants.totalLossesOwnHalf -> ResourceIds.totalLossesOwnHalfLabel
        Constants.totalLossesOppositionHalf -> ResourceIds.totalLossesOppositionHalfLabel
        Constants.possesionWon -> ResourceIds.possesionWonLabel
        Constants.totalShotZoneLeft -> ResourceIds.totalShotZoneLeftLabel
        Constants.totalShotZoneRight -> ResourceIds.totalShotZoneRightLabel
        Constants.shotsOnTarget -> ResourceIds.shotsOnTargetLabel
        Constants.totalShots -> ResourceIds.totalShotsLabel
        Constants.totalShotsInsideBox -> ResourceIds.totalShotsInsideBoxLabel
        Constants.totalShotsOutsideBox -> ResourceIds.totalShotsOutsideBoxLabel
        Constants.totalAttemptsChance -> ResourceIds.totalAttemptsChanceLabel
        Constants.totalShotsMissed -> ResourceIds.totalShotsMissedLabel
        Constants.totalShotsHeader -> ResourceIds.totalShotsHeaderLabel
        Constants.totalTouches -> ResourceIds.totalTouchesLabel
        Constants.totalShotsLeftFoot -> ResourceIds.totalShotsLeftFootLabel
        Constants.totalShotsRightFoot, Constants.totalShotsOnTarget -> ResourceIds.totalShotsRightFootLabel
        Constants.totalShotsBodyPart -> ResourceIds.totalShotsBodyPartLabel
        Constants.saves -> ResourceIds.savesLabel
        Constants.savesInGoal -> ResourceIds.savesInGoalLabel
        Constants.totalGoals -> ResourceIds.totalGoalsLabel
        Constants.totalPassesFinalThird -> ResourceIds.totalPassesFinalThirdLabel
        Constants.totalFreeKicks -> ResourceIds.totalFreeKicksLabel
        Constants.totalPenaltiesScored -> ResourceIds.totalPenaltiesScoredLabel
        Constants.totalPasses -> ResourceIds.totalPassesLabel
        Constants.totalOppositionHalfRegain -> ResourceIds.totalOppositionHalfRegainLabel
        Constants.crosses -> ResourceIds.crossesLabel
        Constants.sprints -> ResourceIds.sprintsLabel
        Constants.sprintDistance -> ResourceIds.sprintDistanceLabel
        Constants.crossesFirstAttempt -> ResourceIds.crossesFirstAttemptLabel
        Constants.crossesWon -> ResourceIds.crossesWonLabel
        Constants.sprintsPerMin -> ResourceIds.sprintsPerMinLabel
        Constants.throughBalls -> ResourceIds.throughBallsLabel
        Constants.freeKicksWon -> ResourceIds.freeKicksWonLabel
        Constants.totalHighClaims -> ResourceIds.totalHighClaimsLabel
        Constants.defensiveCrosses -> ResourceIds.defensiveCrossesLabel
        Constants.defensiveCrossesWon -> ResourceIds.defensiveCrossesWonLabel
        Constants.totalDistanceRun -> ResourceIds.totalDistanceRunLabel
        Constants.totalLocalFouls -> ResourceIds.totalLocalFoulsLabel
        Constants.totalForeignFouls -> ResourceIds.totalForeignFoulsLabel
        Constants.totalFouls -> ResourceIds.totalFoulsLabel
        Constants.playerClearances -> ResourceIds.playerClearancesLabel
        Constants.penaltiesCommitted -> ResourceIds.penaltiesCommittedLabel
        Constants.penalisedFouls -> ResourceIds.penalisedFoulsLabel
        Constants.playerTackles -> ResourceIds.playerTacklesLabel
        Constants.playerALongBallAwayFromGoal -> ResourceIds.playerALongBallAwayFromGoalLabel
        Constants.headedClearances -> ResourceIds.headedClearancesLabel
        Constants.interceptions -> ResourceIds.interceptionsLabel
        Constants.playerMistakesLeadingToGoal -> ResourceIds.playerMistakesLeadingToGoalLabel
        Constants.playerFoulsAgainst -> ResourceIds.playerFoulsAgainstLabel
        Constants.errorsLeadingToGoalAgainst -> ResourceIds.errorsLeadingToGoalAgainstLabel
        Constants.ballRecoveries -> ResourceIds.ballRecoveriesLabel
        Constants.playerStat -> ResourceIds.playerStatLabel
        // Any stat type not matched through here, such as an unknown code sent by the server,
        // falls to the else branch and returns -1.
        Constants.unsuccessfulCrosses -> ResourceIds.unsuccessfulCrossesLabel
        else -> -1
    }
}
