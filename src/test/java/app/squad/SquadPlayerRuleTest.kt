/*
 * Checks which season SquadPresenterImpl asks for and what it passes to setLoading, across the
 * remote flag, the team id and the tab chosen. A fake LeagueSource records each season id
 * requested, and trampoline schedulers run each load during the call, so both lists can be checked
 * right after the four selections.
 */
package app.squad

import android.os.Parcelable
import androidx.navigation.NavAction
import app.config.AppConfigRepository
import app.home.SquadLoader
import app.model2.SquadEntity
import app.notification.data.LeagueSource
import app.result2.ErrorHolder
import app.result2.Result
import app.result2.Streams
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The under-23 tab: only the Socceroos (575) with the remote flag on show it and load the U23 squad. */
class SquadPlayerRuleTest {

    private val requested = mutableListOf<String>()
    private val source = object : LeagueSource {
        override fun fetchLeague(leagueId: String, seasonId: String): Observable<Result<SquadEntity>> {
            // Records the season id and answers with an empty squad; only the request matters
            // here.
            requested += seasonId
            return Observable.just(Result.Success(SquadEntity(null, null, emptyList())))
        }
    }
    private val streams = object : Streams {
        // All three schedulers run work on the calling thread at once, which keeps the test
        // synchronous.
        override val stateFlow = Schedulers.trampoline()
        override val eventFlow = Schedulers.trampoline()
        override val errorFlow = Schedulers.trampoline()
    }
    private val tabsShown = mutableListOf<Boolean>()
    private val screen = object : SquadView {
        // Each setLoading argument is appended here, one per selection in this test.
        override fun setLoading(isLoading: Boolean) { tabsShown += isLoading }
        override fun showSquad(squad: SquadEntity) = Unit
        override fun showMessage(errorHolder: ErrorHolder) = Unit
        override fun hideContent() = Unit
        override fun hideLoading() = Unit
        override fun showContent2() = Unit
        override fun navigate2(action: NavAction) = Unit
        override fun showContent() = Unit
        override fun restoreState(state: Parcelable) = Unit
    }

    /**
     * Clears the flag values that select sets, so no flag reaches the next test.
     */
    @After
    fun clearFlag() = FirebaseRemoteConfig.getInstance().values.clear()

    private fun select(flag: Boolean, teamId: Long, tab: Int) {
        FirebaseRemoteConfig.getInstance().values["show_socceroos_u23"] = flag.toString()
        // A new presenter for each call, attached before the selection, so nothing carries over
        // between selections.
        SquadPresenterImpl(SquadLoader(source, streams), AppConfigRepository(FirebaseRemoteConfig.getInstance(), Gson()))
            .apply { onAttach(screen) }
            .onSquadPlayerSelected(teamId, "socceroos", tab)
    }

    @Test
    fun `only team 575 with the flag on shows the tabs, and its second tab loads the under-23 squad`() {
        select(flag = true, teamId = 575, tab = 1)
        select(flag = true, teamId = 575, tab = 0)
        select(flag = false, teamId = 575, tab = 1)
        select(flag = true, teamId = 101, tab = 1)
        // Only the first selection, flag on, team 575, tab 1, asks for a season id other than the
        // team's own; tab 0, the flag off or team 101 each request the team id.
        assertEquals(listOf("10342", "575", "575", "101"), requested)
        // setLoading(true) comes only for team 575 with the flag on, whatever the tab.
        assertEquals(listOf(true, true, false, false), tabsShown)
    }
}
