/*
 * Checks model rules directly on plain objects, with no Android runtime: how Period formats a
 * minute, with stoppage time past its end, how players sort, how each FootballEntity kind gives
 * its competition id and display name, and what id a ladder row takes.
 */
package app.model2

import app.match.TeamEntity
import app.match.model.Period
import app.match.model.PlayerPosition
import ladder.LadderRowEntity
import ladder.PositionChange
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelRulesTest {

    @Test
    fun `minutes past a period's end show as stoppage time`() {
        // For example, 47 in the first half is 2 past its 45, so it shows "45'(+2)".
        assertEquals("45'(+2)", Period.FIRSTHALF.getStringFormat(47))
        assertEquals("45'", Period.FIRSTHALF.getStringFormat(45))
        assertEquals("90'(+4)", Period.SECONDHALF.getStringFormat(94))
        assertEquals("120'(+1)", Period.EXTRASECONDHALF.getStringFormat(121))
        // UNKNOWN adds no stoppage part, so 130 shows as "130'".
        assertEquals("130'", Period.UNKNOWN.getStringFormat(130))
    }

    @Test
    fun `players sort by position, then by jersey number`() {
        fun player(position: PlayerPosition, jersey: Int) =
            PlayerEntity(jersey.toLong(), 1, "", "", jersey, position, 0, 0, DateTime(0), "")
        val sorted = listOf(
            player(PlayerPosition.Unknown(), 1), player(PlayerPosition.Midfielder("M"), 4),
            player(PlayerPosition.Defender("D"), 5), player(PlayerPosition.GoalKeeper("G"), 12),
            player(PlayerPosition.Defender("D"), 2)
        ).sorted()
        // The goalkeeper comes first, then the defenders by jersey (2 before 5), then the
        // midfielder, and the unknown position comes last.
        assertEquals(listOf(12, 2, 5, 4, 1), sorted.map { it.jerseyNum })
    }

    @Test
    fun `competition id and display name depend on the entity kind`() {
        val competition = FootballEntity.Competition(214, "AL", "A-League", "aleague", "", 9, "")
        val club = FootballEntity.DomesticTeam(id = 5, name = "Sydney", publisher = "aleague",
            activeSeasonId = 9, smallBadge = "", competitionId = 214)
        val national = FootballEntity.NationalTeam(575, "AUS", "Socceroos", "socceroos", "", 3, "", 900)
        // The competition and the club give 214, and the national team gives 900, its last
        // constructor argument.
        assertEquals(listOf(214L, 214L, 900L), listOf(competition, club, national).map { it.getCompetitionId() })
        // The competition and the national team show their short code, and the club shows its
        // name.
        assertEquals(listOf("AL", "Sydney", "AUS"), listOf(competition, club, national).map { it.getDisplayName() })
    }

    @Test
    fun `a ladder row takes its team's id, or 0 without a team`() {
        fun row(team: TeamEntity?) =
            LadderRowEntity(1, team, 0, 0, 0, 0, 0, 0, 0, 0, emptyList(), PositionChange.SAME, null)
        assertEquals(77L, row(TeamEntity(77, "", "", "", emptyList())).id)
        assertEquals(0L, row(null).id)
    }
}
