/*
 * Exercises the data layer end to end: use cases and sources taken from ModuleGraph call Retrofit
 * against the API server, and their Result streams are read with blocking calls. The server starts
 * once per class and its address goes into the base URL property, while a fresh graph, and so
 * fresh instances, is made for every test. Each test checks mapped values from the server's fixed
 * data: ids, names and counts.
 */
package app.data

import apistandin.ApiStandInServer
import app.di2.NetworkModule
import app.home.ArticleDetailUseCase
import app.home.ArticlesUseCase
import app.home.CommentaryUseCase
import app.home.FootballItemsUseCase
import app.home.LadderUseCase
import app.home.MatchByPublisherLoader
import app.home.MatchDetailLoader
import app.home.MatchesWithScoresUseCase
import app.home.PlayerUseCase
import app.home.ShouldShowOddsUseCase
import app.home.SquadLoader
import app.home.VideoSettingsUseCase
import app.home.VideosUseCase
import app.match.Fixture
import app.match.MatchScore
import app.match.MatchTime
import app.match.StreamSource
import app.model2.FootballEntity
import app.notification.data.FootballDataSource
import app.notification.data.PreferenceSource
import app.notification.data.StandingsSource
import app.notification.data.TeamSource
import app.result2.ErrorHolder
import app.result2.Result
import football.notifications.NotificationSettingsView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The use cases and repositories, through Retrofit, the response cache and the mappers, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    companion object {
        /**
         * One server for every test in the class, started and stopped once, unlike the graph.
         */
        private val server = ApiStandInServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.start()
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }

    private lateinit var graph: ModuleGraph

    @After
    fun resetSchedulers() = RxAndroidPlugins.reset()

    @Before
    fun setUp() {
        // Main-thread work runs synchronously on the emitting thread, so the blocking reads below
        // never wait on an undriven looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The push service (WonderPush) is outside the data layer: a plain one stands in here.
        val push = object : NotificationSettingsView {
            override fun showChannelSettings(channelSettings: Map<String, Set<String>>) {}
            override fun setNotificationsEnabled(enabled: Boolean) {}
            override fun resolveNotificationItemId(football: FootballEntity) = football.id.toString()
        }
        // The stub is registered under NotificationSettingsView, the interface it implements, so
        // anything needing that type gets it.
        graph = ModuleGraph(RuntimeEnvironment.getApplication(), push)
    }

    /**
     * The type comes from the call site, as in get<ArticlesUseCase>() or the bare get() arguments
     * that fill ShouldShowOddsUseCase.
     */
    private inline fun <reified T> get(): T = graph.get(T::class.java)

    /**
     * Takes the first emission and casts it to Success, so a Failure fails the test with a
     * ClassCastException.
     */
    private fun <T> Observable<Result<T>>.data(): T = (blockingFirst() as Result.Success<T>).data

    /**
     * Finds a hub item by display name, throwing NoSuchElementException if none matches.
     */
    private fun competition(name: String) = get<FootballItemsUseCase>().observeFootballItems().blockingGet().first { it.name == name }

    @Test
    fun hubConfigGivesTheHubItemsAndVideoAccounts() {
        val items = get<FootballItemsUseCase>().observeFootballItems().blockingGet()
        assertEquals(listOf("A-League Men", "A-League Women", "Australia", "Australia Women"), items.map { it.name })
        // A national team's competition and season come from the snapshot ladder that names it.
        assertEquals(1001L to 9101L, (items[2] as FootballEntity.NationalTeam).let { it.competitionId to it.activeSeasonId })
        val account = get<VideoSettingsUseCase>().getVideoSettings("wleague").blockingGet() as Result.Success
        assertEquals("acc-wleague", account.data.accountId)
    }

    @Test
    fun homeFeedFollowsTheFavourites() {
        // With A-League Women as the only favourite, the upcoming matches, news and ladders all
        // narrow to that competition, and three featured promos come back.
        val home = get<PreferenceSource>().fetchPreferences(listOf(competition("A-League Women")), true).data()
        assertEquals(listOf(6845L, 6846L), home.upcomingMatches.map { it.id })
        assertTrue(home.personalisedNews.isNotEmpty() && home.personalisedNews.all { it.source == "wleague" })
        assertEquals(listOf("A-League Women"), home.ladders.map { it.competition.name })
        assertEquals(3, home.featuredPromo.size)
    }

    @Test
    fun articleListsPageAndFilter() {
        val articles = get<ArticlesUseCase>()
        // Offset then page size: pages of three from offsets 0 and 3 must share no id.
        val first = articles.getArticlesByPublisher(0, "aleague", 3).data()
        val next = articles.getArticlesByPublisher(3, "aleague", 3).data()
        assertEquals(3, first.size)
        assertTrue(first.map { it.id }.intersect(next.map { it.id }.toSet()).isEmpty())
        assertEquals(listOf(214004L, 214008L), articles.getArticlesByFilter(listOf("Harbour City")).data().map { it.id })
    }

    @Test
    fun articleByIdAndErrorMapping() {
        val detail = get<ArticleDetailUseCase>()
        val article = detail.getArticleDetail(214004, "aleague").data()
        assertEquals("ALM story 4", article.title)
        assertTrue(article.exclusive)
        // An unknown id arrives as a Failure classed ApiError, not as an exception thrown from the
        // stream.
        val missing = detail.getArticleDetail(999, "aleague").blockingFirst() as Result.Failure
        assertTrue(missing.error is ErrorHolder.ApiError)
    }

    @Test
    fun matchesInEachState() {
        val matches = get<MatchesWithScoresUseCase>()
        // Each match id sits in its own state: 2143 live at 67 minutes, 2144 at half-time, 2142
        // decided on penalties, 2145 upcoming with odds, 2146 postponed, 6842 abandoned.
        val live = matches.loadMatches(2143).data() as Fixture.Live
        assertEquals(MatchTime.InPlay(67, 0), live.matchClock)
        assertEquals(1 to 0, live.scoreEntity.homeScore to live.scoreEntity.awayScore)
        assertTrue(live.liveStream is StreamSource.LiveStream && live.homeEvents.isNotEmpty())
        assertEquals(MatchTime.HalfTimeBreak, (matches.loadMatches(2144).data() as Fixture.Live).matchClock)
        val shootOut = matches.loadMatches(2142).data() as Fixture.Complete
        assertTrue(shootOut.scoreEntity is MatchScore.Penalty)
        assertTrue(matches.loadMatches(2145).data().let { it is Fixture.Upcoming && it.odds != null })
        assertTrue(matches.loadMatches(2146).data() is Fixture.Postponed)
        assertTrue(matches.loadMatches(6842).data() is Fixture.Abandoned)
    }

    @Test
    fun oddsAreNotShownForAMatchWhosePublisherIsNoKnownCompetition() {
        // Delegates everything to the graph's data source but reports no competitions, so the
        // match's publisher matches none.
        val noCompetitions = object : FootballDataSource by get<FootballDataSource>() {
            override fun getCompetitions() = Single.just(emptyList<FootballEntity>())
        }
        val upcoming = get<MatchesWithScoresUseCase>().loadMatches(2145).data()
        val odds = ShouldShowOddsUseCase(noCompetitions, get(), get())
        // Match 2145 carries odds, yet with no known competition the use case says not to show
        // them.
        assertFalse(odds.shouldShowOddsForMatches(listOf(upcoming)).blockingFirst())
    }

    @Test
    fun aNationalTeamsMatchContentComesUnderItsHubItemsName() {
        // Match 10013's publisher comes out as Australia, the hub item's name, and that name is
        // what loadMatchByPublisher receives.
        val match = get<MatchesWithScoresUseCase>().loadMatches(10013).data()
        assertEquals("Australia", match.publisher)
        val content = get<MatchByPublisherLoader>().loadMatchByPublisher(match.id, match.publisher).data()
        assertTrue(content.matchReport != null && content.matchNews.isNotEmpty())
    }

    @Test
    fun roundFixturesLineupsAndCommentary() {
        // Arguments 214, 9001 and 1 return a round's fixtures, matches 2141 and 2142.
        val round = get<TeamSource>().fetchTeamPlayers(214, 9001, 1).data()
        assertEquals(listOf(2141L, 2142L), round.map { it.id })
        val lineup = get<MatchDetailLoader>().loadMatch(2141).data()
        assertEquals(8 to 2, lineup.starters.size to lineup.substitutes.size)
        val commentary = get<CommentaryUseCase>().getCommentary(2141).data()
        assertEquals(8, commentary.auto.size)
        // Eight automatic entries spread over six distinct types, plus one manual entry.
        assertEquals(6, commentary.auto.map { it.type }.distinct().size)
        assertEquals(1, commentary.manual.size)
    }

    @Test
    fun ladderAndStats() {
        val ladder = get<LadderUseCase>().observeLadder(competition("A-League Men")).data().groups.single().ladder
        assertEquals(listOf(3, 1, 1, 0), ladder.map { it.points })
        assertEquals("Harbour City", ladder.first().team?.name)
        val players = get<StandingsSource>().fetchStandings(214, 9001).data().stats
        // Player standings hold twenty players, the first with two goals; the team table gives
        // goals per team.
        assertEquals(20, players.size)
        assertEquals(2, players.first().stats.goals)
        val teams = get<StandingsSource>().fetchStandingsTable(214, 9001).data().stats
        assertEquals(listOf(2L, 1L, 1L, 1L), teams.map { it.goals })
    }

    @Test
    fun squadProfileAndVideos() {
        val squad = get<SquadLoader>().loadSquad("aleague", "101").data()
        assertEquals(5, squad.players.size)
        val profile = get<PlayerUseCase>().observePlayer("aleague", 10105).data()
        assertEquals("Player5 Hcy" to "Forward", profile.name to profile.position.name)
        val videos = get<VideosUseCase>().getVideosByPublisher("wleague", 0, 4).data()
        assertEquals(4, videos.size)
        // Of the first two videos only the second is exclusive.
        assertEquals(listOf(false, true), videos.take(2).map { it.isExclusive })
    }
}
