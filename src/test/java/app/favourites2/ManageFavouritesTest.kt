/*
 * Robolectric tests of the manage-favourites screen. Each test seeds the favourites store through
 * SavedFavourites and shows a FavouritesFragment in the shared ScreenHost. It then checks both the
 * rows on screen and what the store reads back afterwards, so a change must reach the view and the
 * saved data alike. show() returns the fragment and its list only once rows are bound.
 * myFavourites keeps only rows whose Groupie item is a MovableFavouritesItem, so headings and
 * section rows are left out when comparing the saved order.
 */
package app.favourites2

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.norvilio.R
import favourites.ui.MovableFavouritesItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stats.ScreenHost
import stats.texts

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class ManageFavouritesTest {

    private val host = ScreenHost()

    @Before
    fun start() = host.start()

    @After
    fun stop() = host.stop()

    private fun show(): Pair<FavouritesFragment, RecyclerView> {
        val fragment = FavouritesScreen().newFragment() as FavouritesFragment
        val list = host.show(fragment).findViewById<RecyclerView>(R.id.listToolbar)!!
        // The list fills asynchronously: more than three bound children must appear before any
        // test reads rows, and the message is reported if settle gives up.
        assertTrue("no favourites listed", host.settle { list.childCount > 3 })
        return fragment to list
    }

    /** The labels of the movable rows: the saved favourites, in their order. */
    private fun myFavourites(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { (list.getChildViewHolder(it) as com.xwray.groupie.GroupieViewHolder).item is MovableFavouritesItem }
        .map { it.findViewById<TextView>(R.id.pairLabel)!!.text.toString() }

    @Test
    fun `manage favourites lists the saved favourites by kind and a tap removes one for the favourites use case`() {
        // save runs the start-up sync and then adds the names one by one, so the store holds
        // A-League Men then Harbour City before the fragment exists.
        val store = SavedFavourites(host)
        store.save("A-League Men", "Harbour City")
        val (_, list) = show()

        // Views with no text are dropped, so the indexes below count only labelled views.
        val shown = texts(list).filter { it.isNotEmpty() }
        assertEquals(listOf("My favourites", "Reorder", "A-League Men", "Harbour City", "National teams", "Australia", "Australia Women",
            "Competitions", "A-League Men", "A-League Women", "A-League Men"), shown.take(11))
        // Texts 11 to 14, the four clubs that follow the first eleven texts.
        assertEquals(listOf("Coast Mariners", "Harbour City", "Southern Victory", "Western Rovers"), shown.subList(11, 15))

        // The first bound row whose label reads Harbour City; tapping it is expected to remove
        // that favourite.
        rows(list).first { it.findViewById<TextView>(R.id.pairLabel)?.text == "Harbour City" }.performClick()

        // The screen must drop the row and the use case must read the shorter list, so both the
        // view and the store are checked.
        assertTrue("still listed", host.settle { myFavourites(list) == listOf("A-League Men") })
        assertEquals(listOf("A-League Men"), store.favourites().map { it.name })
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun `a reorder is saved in the new order`() {
        val store = SavedFavourites(host)
        val (alm, harbour) = store.save("A-League Men", "Harbour City")
        val (fragment, list) = show()

        // reorder is called on the presenter with the entities returned by save, without a drag in
        // the view.
        fragment.presenter.reorder(listOf(harbour, alm))

        assertTrue("order not shown", host.settle { myFavourites(list) == listOf("Harbour City", "A-League Men") })
        assertEquals(listOf("Harbour City", "A-League Men"), store.favourites().map { it.name })
    }
}
