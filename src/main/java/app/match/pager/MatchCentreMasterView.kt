/*
 * Callbacks the presenter uses to push a loaded match, a load error or radio choices to the
 * screen.
 */
package app.match.pager

import app.core.navigation.NavigableView
import app.match.Fixture
import app.result2.ErrorHolder
import au.com.norvilio.radio.RadioDataItem

interface MatchCentreMasterView : NavigableView {
    fun showMatch(match: Fixture)
    fun showError(error: ErrorHolder)
    fun showRadioOptions(radioDataItems: List<RadioDataItem>)
}
