/*
 * Contract a presenter drives to render the fixtures screen: loading, empty and retry states,
 * competition filters with a selected round, a season summary, single result items, clearing and
 * refresh, and two team-filter displays.
 */
package app.matches2

import app.core.navigation.NavigableView
import app.model2.FootballEntity
import app.model2.RoundInfoEntity
import app.model2.SeasonSummaryEntity
import app.result2.ErrorHolder

interface FixturesView : NavigableView {
    fun showLoading()
    fun hideLoading()
    fun showEmpty()
    fun showFilters(competition: FootballEntity.Competition, selectedPhaseName: RoundInfoEntity)
    fun showSummary(summary: SeasonSummaryEntity)
    fun showFixtureItem(result: ErrorHolder)
    fun clear()
    fun showRetry()
    fun refresh()
    fun showFixtureFilter(filter: FootballEntity.DomesticTeam)
    fun showResultsFilter(filter: FootballEntity.NationalTeam)
}
