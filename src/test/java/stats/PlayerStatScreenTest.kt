package stats

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.FootballEntity
import app.mvp.PlayerStatDetailsKey
import app.resources.ResourceIdsPrimary
import app.stats.entity.PlayerStatType
import au.com.norvilio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class PlayerStatScreenTest {

    private val host = ScreenHost()
    private val league = FootballEntity.Competition(214, "ALM", "A-League Men", "aleague", "#FF0000", 9001, "")

    @Before
    fun start() = host.start()

    @After
    fun stop() = host.stop()

    @Test
    fun `the leaderboard ranks the players and tied leaders all get a 1= header row`() {
        val list = host.show(PlayerStatDetailsKey(PlayerStatType.YellowCards, league).newFragment())
            .findViewById<RecyclerView>(R.id.player_stat_list)!!
        // The leaderboard loads in the background, so settle waits until the list holds four rows.
        assertTrue("no leaderboard", host.settle { list.childCount == 4 })

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // One yellow card each for the four teams' number 2s; players without one are left out.
        assertEquals(listOf("Player2 Cma", "Player2 Hcy", "Player2 Svi", "Player2 Wro"),
            rows.map { it.findViewById<TextView>(R.id.primaryText)!!.text.toString().substringBefore(" (") })
        // Each row's name is cut at " (" before comparing; with one card each, all four tie for
        // first, so every row is ranked 1=.
        assertEquals(List(4) { "1=" }, rows.map { it.findViewById<TextView>(R.id.secondaryText)!!.text.toString() })
        // A ColorDrawable colour of 0 is fully transparent, so this requires each header to be
        // actually coloured.
        assertTrue(rows.all { (it.findViewById<android.view.View>(ResourceIdsPrimary.header)!!.background as ColorDrawable).color != 0 })
    }
}
