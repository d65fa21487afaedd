/*
 * Tests PlayerRanker's ranking against a stub StandingsSource that returns four fixed players. The
 * stub Streams run everything on the trampoline scheduler, so blockingFirst returns at once. The
 * single test checks shared ranks for ties, that zero values are dropped, and the team-only
 * filter.
 */
package app.leaders

import app.model2.CompetitionEntity
import app.model2.SeasonEntity
import app.notification.data.StandingsSource
import app.result2.Result
import app.result2.Streams
import app.stats.entity.PlayerEntity
import app.stats.entity.PlayerStatType
import app.stats.entity.PlayerStatsEntity
import app.stats.entity.PlayersStatsEntity
import app.stats.entity.StatsEntity
import app.stats.entity.TeamEntity
import app.stats.entity.TeamsStatsEntity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

class PlayerRankerTest {

    /**
     * Ids 1 and 2 are on team 1 and the rest on team 2; the goals argument fills StatsEntity's
     * second field and every other field is 0.
     */
    private fun player(id: Long, name: String, goals: Int) = PlayerStatsEntity(
        PlayerEntity(id, name, ""), TeamEntity(if (id < 3) 1 else 2, "Team", ""),
        StatsEntity(0, goals, 0, 0, 0, 0, 0, 0, 0, 0))

    private val source = object : StandingsSource {
        override fun fetchStandings(leagueId: Long, seasonId: Long) = Observable.just<Result<PlayersStatsEntity>>(
            Result.Success(PlayersStatsEntity(CompetitionEntity(), SeasonEntity(), listOf(
                player(1, "Zed", 5), player(2, "Abe", 5), player(3, "Cy", 3), player(4, "Dee", 0)))))
        // The standings table is never used by the ranking, so it never emits.
        override fun fetchStandingsTable(leagueId: Long, table: Long) = Observable.never<Result<TeamsStatsEntity>>()
    }

    private val streams = object : Streams {
        override val stateFlow = Schedulers.trampoline()
        override val eventFlow = Schedulers.trampoline()
        override val errorFlow = Schedulers.trampoline()
    }

    @Test
    fun `tied leaders share rank 1= in name order, zero values are left out, team only keeps the team's players`() {
        val ranker = PlayerRanker(source, streams)
        fun ranks(teamOnly: Boolean) = (ranker.observeTopPlayers(1, 10, 20, PlayerStatType.Goals, teamOnly)
            .blockingFirst() as Result.Success).data.map { it.playerName to it.ranking }

        // Abe and Zed tie on 5 and both get "1=", listed by name; Cy on 3 is third, so its rank is
        // "3"; Dee on 0 is left out.
        assertEquals(listOf("Abe" to "1=", "Zed" to "1=", "Cy" to "3"), ranks(false))
        // With teamOnly, only the team-1 players Abe and Zed remain, and they keep their shared
        // rank.
        assertEquals(listOf("Abe" to "1=", "Zed" to "1="), ranks(true))
    }
}
