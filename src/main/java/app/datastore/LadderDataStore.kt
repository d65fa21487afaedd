/*
 * Loads a ladder once, as a Single, keyed by competition and season ids.
 */
package app.datastore

import app.result2.Result
import io.reactivex.Single
import ladder.LadderEntity

/** A competition season's ladder. */
interface LadderDataStore {
    fun getLadder(competitionId: Long, seasonId: Long): Single<Result<LadderEntity>>
}
