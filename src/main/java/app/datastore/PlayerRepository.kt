package app.datastore

import app.model2.PlayerEntity
import app.result2.Result
import io.reactivex.Observable

/** A player's profile as a publisher lists it. */
interface PlayerRepository {
    fun fetchPlayerProfile(provider: String, playerId: Long): Observable<Result<PlayerEntity>>
}
