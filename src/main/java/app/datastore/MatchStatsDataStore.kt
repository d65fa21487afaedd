/*
 * Both stats calls take the same competition and season ids and return a single Result, one for
 * teams and one for players.
 */
package app.datastore

import app.result2.Result
import app.stats.entity.PlayersStatsEntity
import app.stats.entity.TeamsStatsEntity
import io.reactivex.Single

/** A competition season's team and player stats. */
interface MatchStatsDataStore {
    fun getTeamStats(competitionId: Long, seasonId: Long): Single<Result<TeamsStatsEntity>>

    fun getPlayerStats(competitionId: Long, seasonId: Long): Single<Result<PlayersStatsEntity>>
}
