/*
 * Pager adapter whose pages come from a list of fragments that one of four setters replaces as a
 * whole. Three setters build a fixtures page and a results page for a given filter, and one builds
 * a single live page. The list starts empty, so the pager shows no pages until a setter runs.
 */
package app.matches2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.core.navigation.Dialogs
import app.home.MatchesInteractor
import app.matches.live.FixturesFragment
import app.model2.FootballEntity
import app.resources.R_string
import au.com.norvilio.utils.view.BaseFragmentPagerAdapter

class FixturesPagerAdapter(private val context: Context, fragmentManager: FragmentManager) : BaseFragmentPagerAdapter(fragmentManager) {
    private var fragments: List<Dialogs<*, *>> = ArrayList()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Dialogs<*, *> {
        return fragments[position]
    }

    /**
     * Titles depend only on position: 0 is fixtures and 1 is results, whatever list is loaded. Any
     * other position uses the base adapter's title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        when (position) {
            0 -> return context.getString(R_string.fixtures)
            1 -> return context.getString(R_string.results)
        }
        return super.getPageTitle(position)
    }

    fun setFixtureFilter(filter: FootballEntity.DomesticTeam) {
        val arrayOfNulls: MutableList<Dialogs<*, *>> = ArrayList()
        arrayOfNulls.add(FixturesFragment.newDomesticTeamInstance(MatchesInteractor.MatchType.FIXTURES, filter))
        arrayOfNulls.add(FixturesFragment.newDomesticTeamInstance(MatchesInteractor.MatchType.RESULTS, filter))
        // Assigning a new list and then notifying makes the pager call getCount and getItem again;
        // without the notify it would keep showing the old pages.
        fragments = arrayOfNulls
        this.notifyDataSetChanged()
    }

    fun setResultsFilter(filter: FootballEntity.NationalTeam) {
        val arrayOfNulls: MutableList<Dialogs<*, *>> = ArrayList()
        arrayOfNulls.add(FixturesFragment.newNationalTeamInstance(MatchesInteractor.MatchType.FIXTURES, filter))
        arrayOfNulls.add(FixturesFragment.newNationalTeamInstance(MatchesInteractor.MatchType.RESULTS, filter))
        fragments = arrayOfNulls
        this.notifyDataSetChanged()
    }

    fun setFavouritesOnly(it: Boolean) {
        var arrayOfNulls: MutableList<Dialogs<*, *>> = ArrayList()
        arrayOfNulls.add(FixturesFragment.newFavouritesInstance(MatchesInteractor.MatchType.FIXTURES, it))
        arrayOfNulls.add(FixturesFragment.newFavouritesInstance(MatchesInteractor.MatchType.RESULTS, it))
        fragments = arrayOfNulls
        this.notifyDataSetChanged()
    }

    /**
     * Leaves exactly one page, so getCount returns 1 and position 1 is no longer valid for
     * getItem.
     */
    fun showLiveOnly() {
        var arrayOfNulls = mutableListOf<Dialogs<*, *>>()
        arrayOfNulls.add(FixturesFragment.newInstance(MatchesInteractor.MatchType.LIVE))
        fragments = arrayOfNulls
        this.notifyDataSetChanged()
    }
}
