/*
 * Names the hub for a match by resolving an id from its teams or competition and looking that id
 * up among the app config's football items, with "hub" as the fallback name.
 */
package app.mapper

import javax.inject.Inject

import app.datastore.AppConfigLocalDataStore
import app.model2.AppConfigEntity
import app.result2.Result
import app.result.operators.isExcludedId
import au.com.norvilio.data.models.Competition
import au.com.norvilio.data.models.Match

class MatchHubResolver @Inject constructor(
    appConfigLocalDataStore: AppConfigLocalDataStore
) {
    /**
     * Read once, blocking, when the resolver is built; every later findHub call uses this stored
     * result.
     */
    private val config: Result<AppConfigEntity> = appConfigLocalDataStore.getAppConfig().blockingGet()

    /**
     * Home id is checked first, so an excluded home id of 10342 returns 575 without ever looking
     * at the away team; a missing team counts as -1.
     */
    private fun resolveCompetitionId(match: Match?, competition: Competition?): Long {
        val homeTeamId = match?.homeTeam?.id ?: -1L
        val awayTeamId = match?.awayTeam?.id ?: -1L
        if (homeTeamId.isExcludedId) {
            if (homeTeamId != 10342L) {
                return homeTeamId
            }
        } else if (awayTeamId.isExcludedId) {
            if (awayTeamId != 10342L) {
                return awayTeamId
            }
        } else {
            // Neither team id is excluded: the match's own competition id, then the separate
            // competition's id, then -1.
            return match?.competition?.id ?: competition?.id ?: -1L
        }
        // Both usable team ids are the special 10342 id: fall back to the fixed default
        return 575L
    }

    fun findHub(match: Match?, competition: Competition?): String {
        return when (val result = config) {
            is Result.Success -> {
                val id = resolveCompetitionId(match, competition)
                // When no football item carries the resolved id, the name falls back to "hub".
                result.data.footballItems.firstOrNull { id == it.id }?.name ?: "hub"
            }

            is Result.Failure -> {
                "hub"
            }
        }
    }
}
