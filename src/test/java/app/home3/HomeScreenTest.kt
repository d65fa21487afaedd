/*
 * Robolectric tests of the home tab as the main screen hosts it. Each test builds
 * HomeHostActivity, waits through ScreenHost.settle, and reads the rows' texts or their Groupie
 * items. The first test checks the feed sections and that a tapped article is pushed on the back
 * stack. The second saves favourites first and checks the favourites bar and a national team's
 * pick. The third drives HomeFragment directly to check that the team stats carousel is updated in
 * place.
 */
package app.home3

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.article.detail.ArticleDetailKey
import app.core.navigation.MvpActivity
import app.core.navigation.NavigableView
import app.core.navigation.Presenter
import au.com.norvilio.R
import com.zhuinden.simplestack.History
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stats.ScreenHost
import stats.texts
import app.model2.FootballEntity
import app.stats.StatSwitchItem
import com.xwray.groupie.GroupAdapter
import app.leaders.PlayerLeaders
import app.leaders.TeamStatsProvider
import app.model2.CompetitionEntity
import app.model2.SeasonEntity
import app.favourites2.SavedFavourites
import player.PlayerMasterKey
import app.favourites4.MyFavouriteItem

/** The main screen's home tab as MainActivity starts it: its back stack opens on ProfileState. */
class HomeHostActivity : MvpActivity<NavigableView, Presenter<NavigableView>>(), GeneratedComponentManagerHolder {
    /**
     * Lazy, so the Hilt component manager is made on the first componentManager or
     * generatedComponent call, once the activity instance exists.
     */
    private val components by lazy { ActivityComponentManager(this) }
    override fun componentManager() = components
    override fun generatedComponent(): Any = components.generatedComponent()
    override fun createState(): History<*> = History.of(ProfileState())
    /**
     * No presenter of its own: the screens on the back stack bring their own.
     */
    override fun attachPresenter() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The container id is where the back stack's fragments are placed; the third test finds
        // HomeFragment by this id.
        setContentView(FrameLayout(this).apply { id = R.id.screen_container })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class HomeScreenTest {
    private val host = ScreenHost()

    @Before
    fun start() = host.start()

    @After
    fun stop() = host.stop()

    @Test
    fun `the home tab shows the feed's rows and a tapped article opens it`() {
        val activity = Robolectric.buildActivity(HomeHostActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        // A row ending in " story 1" is taken as the sign that the feed has been bound.
        assertTrue("no feed", host.settle { texts(list).any { it.endsWith(" story 1") } })

        val shown = texts(list)
        assertTrue(shown.toString(), listOf("Fixtures", "News", "Videos", "Featured").all { it in shown })
        // A venue ending in " Stadium" and a text containing "highlights" must both be among the
        // shown texts.
        assertTrue(shown.toString(), shown.any { it.endsWith(" Stadium") } && shown.any { "highlights" in it })

        // The first bound row any of whose texts ends in " story 1"; the click must push an
        // ArticleDetailKey.
        val article = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> texts(row).any { it.endsWith(" story 1") } }
        article.performClick()
        assertTrue(activity.backStack().top<Any>() is ArticleDetailKey)
    }

    /**
     * Depth-first search for a TextView whose text is exactly the given string; gives the first
     * match in child order, or null when none is found.
     */
    private fun showing(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { showing(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun `the favourites bar lists the favourites but clubs in a row, a national team's pick brings stat leaders, team stats and squad, and a squad player opens`() {
        // Saved before the activity is built, so the bar reads them on its first load.
        SavedFavourites(host).save("Australia", "Harbour City")
        val activity = Robolectric.buildActivity(HomeHostActivity::class.java).setup().visible().get()
        val bar = activity.findViewById<RecyclerView>(R.id.d3)!!
        val adapter = bar.adapter as GroupAdapter<*>
        // Names of the favourite bubbles in adapter order; other item types in the bar are
        // skipped.
        fun bubbles() = (0 until adapter.itemCount).map { adapter.getItem(it) }.filterIsInstance<MyFavouriteItem>().map { it.entity.name }
        // The national team and A-League Men, which the club's pick adds; the club itself has the other tabs' bars.
        assertTrue("not the favourites without the club", host.settle { bubbles() == listOf("Australia", "A-League Men") })
        assertEquals(RecyclerView.HORIZONTAL, (bar.layoutManager as LinearLayoutManager).orientation)
        val australia = (0 until adapter.itemCount).first { (adapter.getItem(it) as? MyFavouriteItem)?.entity?.name == "Australia" }
        // The view holder exists only for a laid-out position; the tap picks Australia in the bar.
        bar.findViewHolderForAdapterPosition(australia)!!.itemView.performClick()

        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        // "Player1\nAus" is one squad row's label, matched as a whole text.
        assertTrue("no stat leaders or squad", host.settle { listOf("Stats", "Team stats", "Players", "Player1\nAus").all { it in texts(list) } })
        // Climbs from the label through its parents to the first clickable view, because the label
        // itself is not the click target; the climb stops when a parent is not a View.
        generateSequence(showing(list, "Player1\nAus")) { it.parent as? View }.first { it.isClickable }.performClick()
        assertTrue(activity.backStack().top<Any>() is PlayerMasterKey)
    }

    @Test
    fun `the team stats carousel takes the place of its placeholder, then is updated in place`() {
        val activity = Robolectric.buildActivity(HomeHostActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        assertTrue("no feed", host.settle { texts(list).any { it.endsWith(" story 1") } })
        // The fragment placed in the container by the ProfileState start.
        val home = activity.supportFragmentManager.findFragmentById(R.id.screen_container) as HomeFragment
        val adapter = list.adapter as GroupAdapter<*>
        fun switches() = (0 until adapter.itemCount).map { adapter.getItem(it) }.filterIsInstance<StatSwitchItem>()
        // Fixed competition and season shared by every stats triple below; the leader and team
        // stat lists are empty, so only the carousel's presence is tested.
        val competition = CompetitionEntity(214, "A-League Men", "ALM", 9001)
        val season = SeasonEntity(9001, "season-9001", "Season", "2026")
        fun stats(id: Long) = Triple<FootballEntity, PlayerLeaders.PlayersStatsInfo, TeamStatsProvider.TeamStatsInfo>(
            FootballEntity.NationalTeam(id, "T$id", "Team $id", "aleague", "#1565C0", 9001, "", 214),
            PlayerLeaders.PlayersStatsInfo(competition, season, emptyList()), TeamStatsProvider.TeamStatsInfo(competition, season, emptyList()))

        // Loads the lists first so the placeholder is in place before the first team stats arrive.
        home.loadLists()
        home.updateTeamStats(stats(1))
        // After the first update exactly one StatSwitchItem must be in the adapter.
        assertTrue("no team stats", host.settle { "Team stats" in texts(list) && switches().size == 1 })
        val carousel = switches().single()
        home.updateTeamStats(stats(2))
        // The second update must keep the same item instance (===) while its string form now shows
        // the second team's id, so the item was changed in place, not replaced.
        assertTrue(switches().single() === carousel && "id=2," in carousel.toString())
    }
}
