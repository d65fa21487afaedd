package app.notification.data

import app.model2.PlayerEntity
import app.result2.Result
import og.q_2

interface CompetitionSource {
    /**
     * The competition id is a string here while the season id is numeric.
     */
    fun fetchCompetition(competitionId: String, seasonId: Long): q_2<Result<PlayerEntity>>
}
