/*
 * Supplies one fixtures page per round of a competition, and rebuilds the pages whenever
 * updateRounds is given new round data.
 */
package app.matches2

import androidx.fragment.app.FragmentManager
import app.model2.FootballEntity.Competition
import app.model2.RoundInfoEntity
import au.com.norvilio.utils.view.BaseFragmentPagerAdapter
import app.matches.live.FixturesFragment

/**
 * Pages between [FixturesFragment]s, one per round.
 */
class RoundPagerAdapter(fragmentManager: FragmentManager) :
        BaseFragmentPagerAdapter(fragmentManager) {

    /**
     * Stays 0 until updateRounds runs, so the pager asks for no pages while the lateinit fields
     * are still unset.
     */
    private var count: Int = 0

    private lateinit var roundInfo: RoundInfoEntity

    private lateinit var filter: Competition

    override fun getItem(position: Int): FixturesFragment {
        return FixturesFragment.newCompetitionInstance(filter, roundInfo, position)
    }

    override fun getPageTitle(position: Int): String {
        // Relies on roundShortNames holding at least roundNumbers.size entries, because count is
        // taken from roundNumbers.
        return roundInfo.roundShortNames[position]
    }

    fun updateRounds(filter: Competition, roundInfo: RoundInfoEntity) {
        this.count = roundInfo.roundNumbers.size
        this.filter = filter
        this.roundInfo = roundInfo
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return count
    }
}
