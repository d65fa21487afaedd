/*
 * Fetches a squad by provider and team id from a local and a remote SquadSource. The merged stream
 * drops repeated Results, so identical answers from both sources arrive once.
 */
package app.repository2

import app.datastore.SquadSource
import app.model2.SquadEntity
import app.notification.data.LeagueSource
import app.result2.Result
import io.reactivex.Observable

class TeamRepositoryImpl(
    private val localDataStore: SquadSource,
    private val remoteDataStore: SquadSource
) : LeagueSource {

    override fun fetchLeague(
        provider: String,
        teamId: String
    ): Observable<Result<SquadEntity>> =
        localDataStore.getSquad(provider, teamId)
            .mergeWith(remoteDataStore.getSquad(provider, teamId))
            .distinct()
}
