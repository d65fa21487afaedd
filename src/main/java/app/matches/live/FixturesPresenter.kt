/*
 * Commands the fixtures screen sends to its presenter: one load call for each fixtures mode, plus
 * refreshFixtures for pull-to-refresh and error retry.
 */
package app.matches.live

import app.core.navigation.Presenter
import app.home.MatchesInteractor.MatchType

interface FixturesPresenter : Presenter<FixturesView> {

    fun refreshFixtures()

    fun loadRoundFixtures(competitionId: Long, activeSeasonId: Long, roundNumber: Long)

    fun loadTeamFixtures(matchType: MatchType, teamId: Long)

    fun loadFixturesByType(matchType: MatchType)

    fun loadDomesticTeamFixtures(matchType: MatchType, teamId: Long)

}
