package app.datastore

import app.model2.SquadEntity
import app.result2.Result
import io.reactivex.Observable

/** A team's squad as a publisher lists it. */
interface SquadSource {
    fun getSquad(provider: String, teamId: String): Observable<Result<SquadEntity>>
}
