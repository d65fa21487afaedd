/*
 * Runs the squad and player profile screens in a Robolectric activity shaped like the main screen,
 * and the profile presenter and the squad carousel item on their own. SquadHostActivity builds its
 * back stack from the static first key, so open sets that key before building the activity;
 * ScreenHost is started around each test and its settle waits for loaded content. The checks cover
 * the profile's texts and app bar layout, a failed load followed by a retry and a refresh, a squad
 * list whose tapped row pushes the player profile, and a carousel that follows the latest players
 * it is given.
 */
package app.squad

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.navigation.MvpActivity
import app.core.navigation.NavigableView
import app.core.navigation.Presenter
import app.core.navigation.ScreenKey
import app.match.model.PlayerPosition
import app.model2.PlayerEntity
import app.ui.binding.RecyclerWithButtonsBinding
import au.com.norvilio.R
import com.xwray.groupie.GroupAdapter
import com.zhuinden.simplestack.History
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.joda.time.DateTime
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import android.os.Parcelable
import androidx.navigation.NavAction
import app.data.ModuleGraph
import app.notification.data.CompetitionSource
import app.result2.ErrorHolder
import app.result2.Result
import io.reactivex.Observable
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import player2.PlayerProfilePresenterImpl
import player2.PlayerProfileView
import player.PlayerMasterKey
import stats.ScreenHost
import stats.ScreenHostActivity
import stats.texts

/** A main-screen-like activity whose back stack opens on [first]. */
class SquadHostActivity : MvpActivity<NavigableView, Presenter<NavigableView>>(), GeneratedComponentManagerHolder {
    /**
     * Created once on first use; componentManager and generatedComponent both go through it.
     */
    private val components by lazy { ActivityComponentManager(this) }
    override fun componentManager() = components
    override fun generatedComponent(): Any = components.generatedComponent()
    /**
     * The back stack holds just the first key, read when the state is created, so changing first
     * affects only activities built afterwards.
     */
    override fun createState(): History<*> = History.of(first)
    override fun attachPresenter() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The theme is set before super.onCreate so it applies to the activity's views; the
        // content is a bare FrameLayout with the id screens are placed into.
        setContentView(FrameLayout(this).apply { id = R.id.screen_container })
    }

    companion object {
        /**
         * Static and mutable, so every test in the process shares it; open sets it on each call.
         */
        var first: ScreenKey<*, *> = PlayerMasterKey("aleague", 10101)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class SquadPlayerScreenTest {
    private val host = ScreenHost()

    @Before
    fun start() = host.start()

    @After
    fun stop() = host.stop()

    private fun open(key: ScreenKey<*, *>): SquadHostActivity {
        SquadHostActivity.first = key
        // setup runs create, start and resume, and visible attaches the window, so views are
        // measured and laid out.
        return Robolectric.buildActivity(SquadHostActivity::class.java).setup().visible().get()
    }

    @Test
    fun `the player profile shows the player's header and body stats`() {
        val activity = open(PlayerMasterKey("aleague", 10101))
        val root = activity.findViewById<FrameLayout>(R.id.screen_container)!!
        // Waits for the height, which shows once the profile has loaded; on failure the message
        // lists every text on screen.
        assertTrue(texts(root).toString(), host.settle { "180cm" in texts(root) })
        val shown = texts(root)
        assertTrue(shown.toString(), "Player1 Hcy" in shown && "Goalkeeper" in shown && "75kg" in shown &&
            "Player1 Hcy plays for Harbour City." in shown)
        // The name, number and position are laid out whole on the screen, in the app bar.
        val appBar = activity.findViewById<ViewGroup>(R.id.app_bar)!!
        // Each text must sit on exactly one TextView in the app bar that is shown, has a nonzero
        // size and whose visible rect on screen matches its full width and height, so nothing of
        // it is clipped.
        listOf("Player1 Hcy", "1", "Goalkeeper").forEach { text ->
            val view = appBar.findViewsShowing(text).single()
            val seen = Rect()
            assertTrue(text, view.isShown && view.width > 0 && view.height > 0 &&
                view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height)
        }
    }

    @Test
    fun `a player profile retried after an error is not shown as failed again when refreshed`() {
        val app = RuntimeEnvironment.getApplication()
        // The graph's own source; flaky delegates to it for everything except fetchCompetition.
        val players = ModuleGraph(app).get(CompetitionSource::class.java)
        var failures = 1
        val flaky = object : CompetitionSource by players {
            // failures-- compares before decrementing, so the first call sees 1 and fails, and
            // every later call sees 0 or less and reaches the real source.
            override fun fetchCompetition(competitionId: String, seasonId: Long): Observable<Result<PlayerEntity>> =
                if (failures-- > 0) Observable.just(Result.Failure(ErrorHolder.IoError(IOException("offline"))))
                else players.fetchCompetition(competitionId, seasonId)
        }
        val presenter = ModuleGraph(app, flaky).get(PlayerProfilePresenterImpl::class.java)
        // Callbacks may arrive on other threads while settle polls, hence a list that is safe for
        // concurrent access.
        val shown = CopyOnWriteArrayList<String>()
        presenter.onAttach(object : PlayerProfileView {
            override fun showPlayerHeader(player: PlayerEntity) { shown += "player" }
            override fun showPlayerStats(player: PlayerEntity) = Unit
            override fun showLoading() = Unit
            override fun hideLoading() = Unit
            override fun showError(error: ErrorHolder) { shown += "error" }
            override fun navigate2(action: NavAction) = Unit
            override fun showContent() = Unit
            override fun restoreState(state: Parcelable) = Unit
        }, null)
        presenter.loadPlayer("aleague", 10101)
        assertTrue(host.settle { shown == listOf("error") })
        presenter.loadPlayer("aleague", 10101) // the error's retry
        assertTrue(host.settle { shown == listOf("error", "player") })
        presenter.refresh()
        // Waits for a third callback, then requires it to be the player again rather than the
        // earlier error.
        assertTrue(host.settle { shown.size >= 3 })
        assertEquals(listOf("error", "player", "player"), shown)
    }

    /**
     * Depth-first search for every TextView under this view whose text equals text exactly.
     */
    private fun View.findViewsShowing(text: String): List<View> = when {
        this is TextView && this.text.toString() == text -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsShowing(text) }
        else -> emptyList()
    }

    @Test
    fun `the squad lists the team's players by position and a tapped player opens the profile`() {
        val activity = open(TeamSquadKey(101, "Harbour City", "aleague", R.color.x, 0))
        val list = activity.findViewById<RecyclerView>(R.id.squads_recyclerview)!!
        // Waits for nine rows so the first two position groups are on screen.
        assertTrue(texts(list).toString(), host.settle { list.childCount >= 9 })
        // A position heading comes first, then each player row as name, number and position, then
        // the next heading.
        assertEquals(listOf("Goalkeeper", "Player1 Hcy", "1", "Goalkeeper", "Defender", "Player2 Hcy", "2", "Defender", "Player3 Hcy"),
            texts(list).take(9))

        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Player3 Hcy" in texts(it) }
        row.performClick()
        // Tapping the row pushes the profile key for that player's id onto the activity's back
        // stack.
        assertEquals(PlayerMasterKey("aleague", 10103), activity.backStack().top<Any>())
    }

    @Test
    fun `the squad carousel shows the players of the latest squad it is given`() {
        // A forward whose id, shirt number and name come from id; the other fields are fixed.
        fun player(id: Long) = PlayerEntity(id, 1, "Player $id", "", id.toInt(), PlayerPosition.Forward("Forward"), 0, 0, DateTime(0), "")
        val activity = Robolectric.buildActivity(ScreenHostActivity::class.java).setup().get()
        val item = SquadListItem()
        val view = LayoutInflater.from(activity).inflate(item.layout, FrameLayout(activity), false)
        item.setPlayers(listOf(player(1), player(2)), emptyList()) {}
        // The first bind shows players 1 and 2.
        item.bind(item.createViewHolder(view), 0)

        // A second setPlayers after binding, with no new bind, must update the carousel adapter
        // already on the view.
        item.setPlayers(listOf(player(11), player(12)), emptyList()) {}
        val carousel = RecyclerWithButtonsBinding.bind(view).recyclerView.adapter as GroupAdapter<*>
        assertEquals(listOf(11L, 12L), (0 until carousel.itemCount).map { (carousel.getItem(it) as CarouselSquadPlayerItem).model.id })
    }
}
