/*
 * Keeps a view pager's match tabs in step with a fixture. updateMatch builds the page list, always
 * starting with the match page and then adding lineups, commentary, team stats and player stats
 * pages as the fixture's matchCentre flags allow. It reuses fragment instances from the previous
 * list. That old list is kept in items so getItemPosition can tell the pager which pages stayed
 * put and which moved or vanished. getCount, getItem and getPageTitle all read the current pages
 * list.
 */
package app.match.pager

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.commentary.CommentaryFragment
import app.core.navigation.Dialogs
import app.lineups.LineupsFragment
import app.match.Fixture
import app.match.events.MatchStatsFragment
import app.match.events.MatchStatsFragment2
import app.match.timeline.MatchFragment
import au.com.norvilio.utils.view.BaseFragmentPagerAdapter
import kotlin.reflect.KClass

internal class MatchPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : BaseFragmentPagerAdapter(fragmentManager) {

    /**
     * Hash of the last fixture applied, so passing an equal fixture again returns early without
     * rebuilding pages.
     */
    private var matchHash: Int = -1

    /**
     * Snapshot of the previous page list, taken at the start of each update.
     */
    private var items: List<Dialogs<*, *>> = emptyList()
    private var pages: List<Dialogs<*, *>> = emptyList()
    override fun getItem(position: Int): Dialogs<*, *> {
        return pages[position]
    }

    fun updateMatch(match: Fixture) {
        if (matchHash == match.hashCode()) {
            return
        }
        // Keep the old pages so findOrCreate can reuse their instances and getItemPosition can
        // compare old and new positions.
        items = pages
        mutableListOf<Dialogs<*, *>>().apply {
            add(items.findOrCreate<MatchFragment>(match))
            // Without matchCentre only the match page is shown.
            match.matchCentre?.run {
                if (teamLineups) {
                    add(items.findOrCreate<LineupsFragment>(match))
                }
                if (commentaryAuto || commentaryManual) {
                    add(
                        items.findOrCreate<CommentaryFragment>(match)
                    )
                }
                if (teamStats) {
                    add(
                        items.findOrCreate<MatchStatsFragment2>(match)
                    )
                }
                if (playerStats) {
                    add(items.findOrCreate<MatchStatsFragment>(match))
                }
            }
        }.also {
            pages = it
        }
        // Runs after pages is replaced, so the pager reads the new count and asks getItemPosition
        // about each old page.
        notifyDataSetChanged()
        matchHash = match.hashCode()
    }

    // Reuses an existing page of type T, otherwise creates a new one for the match.
    private inline fun <reified T : Dialogs<*, *>> List<Dialogs<*, *>>.findOrCreate(match: Fixture): Dialogs<*, *> =
        find { it is T } ?: run {
            // Only the five listed types can be created; a type missing from this when throws
            // IllegalArgumentException.
            val type: KClass<*> = T::class
            when (type) {
                MatchFragment::class -> MatchFragment.newInstance(match)
                CommentaryFragment::class -> CommentaryFragment.newInstance(match)
                MatchStatsFragment2::class -> MatchStatsFragment2.newInstance(match)
                MatchStatsFragment::class -> MatchStatsFragment.newInstance(match)
                LineupsFragment::class -> LineupsFragment.newInstance(match)
                else -> throw IllegalArgumentException(
                    "Failed to instantiate type ${T::class}. Did you add the type above?"
                )
            }
        }

    override fun getCount(): Int {
        return pages.size
    }

    /**
     * Example: a fixture that gains lineups moves commentary from index 1 to 2, so commentary gets
     * POSITION_NONE and is placed again, while the match page stays at 0 and gets
     * POSITION_UNCHANGED.
     */
    override fun getItemPosition(item: Any): Int {
        return if (items.indexOf(item) == pages.indexOf(item)) {
            POSITION_UNCHANGED
        } else {
            POSITION_NONE
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Positions past the current list fall back to the base adapter's title.
        return if (position < pages.size) {
            context.getString(pages[position].getTitleId())
        } else {
            super.getPageTitle(position)
        }
    }
}
