/*
 * Callbacks a presenter uses to drive the fixtures screen: loading and empty-state toggles, error
 * display, the match list and the odds disclaimer.
 */
package app.matches.live

import app.core.navigation.NavigableView
import app.home.MatchesInteractor
import app.model.MatchContent
import app.result2.ErrorHolder
import app.ui.common.PagingCallbacks

interface FixturesView : NavigableView, PagingCallbacks {

    fun showError(error: ErrorHolder)

    fun showLoading()

    fun hideLoading()

    fun showFixtures(matchesInfo: MatchesInteractor.MatchInfo)

    fun showEmptyState()

    fun hideEmptyState()

    fun showOddsDetails(oddsDetails: MatchContent.Details)

    fun clearOddsDetails()
}
