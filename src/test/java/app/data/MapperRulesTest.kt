/*
 * Unit tests of single mappers on hand-built input, with no graph or server: match clock,
 * commentary types, period start events, team events, team statistics and error classes. Inputs
 * come from constructors or from small JSON strings parsed by Gson, which leaves absent fields
 * unset.
 */
package app.data

import app.mapper.ErrorMapper
import app.mapper.EventTypeMapper
import app.mapper.DateTimeMapper
import app.mapper.MatchEventMapper
import app.mapper.MatchEventMapper2
import app.mapper.MatchInfoMapper
import app.mapper.MatchStatsMapper
import app.match.TeamStatistic
import app.match.model.MatchEvent
import app.match.MatchTime
import app.match.model.Period
import app.model2.CommentaryType
import app.notification.data.NotificationEventType
import app.result2.ErrorHolder
import au.com.norvilio.data.models.Goal
import au.com.norvilio.data.models.Match
import au.com.norvilio.data.models.MatchInfo
import au.com.norvilio.data.models.Substitution
import au.com.norvilio.data.models.Team
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class MapperRulesTest {

    /**
     * Only period and time are set; every other MatchInfo field is null.
     */
    private fun info(period: String, time: Int?) = MatchInfo(period, time, null, null, null, null, null, null, null, null, null, null, null, null, null)

    @Test
    fun matchClockFollowsThePeriod() {
        val clock = MatchInfoMapper()
        // Time past a half's nominal end splits into base plus added minutes: 48 in the first half
        // gives 45 + 3, 92 in the second gives 90 + 2.
        assertEquals(MatchTime.InPlay(45, 3), clock.map(info("FirstHalf", 48)))
        assertEquals(MatchTime.InPlay(90, 2), clock.map(info("SecondHalf", 92)))
        assertEquals(MatchTime.HalfTimeBreak, clock.map(info("HalfTime", 45)))
        assertEquals(MatchTime.FullTime, clock.map(info("FullTime90", 90)))
    }

    @Test
    fun commentaryTypesGroupTheEndOfPlay() {
        val types = EventTypeMapper()
        // The three end texts tried map to the same type as full time, and a plain comment to the
        // same type as comment.
        assertTrue(listOf("end 1", "end 5", "end 14").all { types.map(it) == types.map("full time") })
        assertEquals(types.map("a plain comment"), types.map("comment"))
        // The eight event names tried all map to different types.
        assertEquals(8, listOf("goal", "yellow card", "red card", "second yellow card", "substitution", "kick off", "half time", "full time")
            .map { types.map(it) }.distinct().size)
    }

    @Test
    fun commentaryEventsMapToTheirOwnTypes() {
        val types = EventTypeMapper()
        assertEquals(listOf(CommentaryType.CommentaryTypeGoal, CommentaryType.CommentaryTypeYellowCard, CommentaryType.CommentaryTypeRedCard),
            listOf("goal", "yellow card", "red card").map { types.map(it) })
    }

    @Test
    fun aPeriodWhoseStartCannotBeReadIsLeftOut() {
        // The second-half start cannot be parsed as a date.
        val match = Gson().fromJson("""{"id": 1, "uuid": "m1", "matchInfo": {"firstHalfStart": "2024-03-02T08:00:00Z",
            "secondHalfStart": "not a date", "firstHalfExtraStart": "2024-03-02T09:50:00Z"}}""", Match::class.java)
        val events = MatchEventMapper(DateTimeMapper()).map(match)
        // The unreadable start is dropped rather than failing the mapping, leaving two events in
        // period order.
        assertEquals(listOf(NotificationEventType.FIRST_HALF, NotificationEventType.FIRST_HALF_EXTRA_TIME), events.map { it.type })
    }

    @Test
    fun teamEventsKeepTheirPeriods() {
        val team = Team(1, "t", null, null, null, null, null, null, null,
            listOf(Goal(7, null, "goal", 12, null)), listOf(Substitution(8, 9, "2", null, 60)), null, null, null, null)
        val events = MatchEventMapper2().toEvents(team, null)
        // The substitution's period, given as the text 2, becomes Period.SECONDHALF.
        assertEquals(Period.SECONDHALF, (events.single() as MatchEvent.MatchDataSubstitutions).period)
    }

    @Test
    fun longPassesAreTheirOwnTeamStatistic() {
        val match = Gson().fromJson("""{"id": 1, "homeTeam": {"stats": {"totalPasses": 420, "longPasses": 45}}}""", Match::class.java)
        val stats = MatchStatsMapper().map(match)
        // Home values come from the JSON and the absent away side maps to 0; long passes stay a
        // separate statistic rather than being folded into Passes.
        assertEquals(listOf(TeamStatistic.Passes(420f, 0f)), stats.filterIsInstance<TeamStatistic.Passes>())
        assertEquals(listOf(TeamStatistic.LongPasses(45f, 0f)), stats.filterIsInstance<TeamStatistic.LongPasses>())
    }

    @Test
    fun errorsAreSortedByKind() {
        val errors = ErrorMapper()
        val notFound = HttpException(Response.error<Any>(404, "{}".toByteArray().toResponseBody()))
        assertTrue(errors.map(notFound) is ErrorHolder.ApiError)
        // SocketTimeoutException is itself an IOException, yet it is expected as TimeoutError, not
        // IoError like the unknown host.
        assertTrue(errors.map(SocketTimeoutException()) is ErrorHolder.TimeoutError)
        assertTrue(errors.map(UnknownHostException()) is ErrorHolder.IoError)
        assertTrue(errors.map(JsonSyntaxException("bad")) is ErrorHolder.ParseError)
        assertTrue(errors.map(RuntimeException()) is ErrorHolder.UnknownError)
    }
}
