/*
 * Stores FootballEntity lists, read in full or by string keys as Observables, written as a whole
 * list, and deleted by one id, several ids or Long ranges. Range methods take Pair<Long, Long>
 * varargs, and every write returns a Completable.
 */
package app.notification.data

import app.model2.FootballEntity
import io.reactivex.Completable
import io.reactivex.Observable

interface EntitySource {
    fun getAll(): Observable<List<FootballEntity>>
    fun removeByIds(vararg ids: Long): Completable
    fun addRanges(vararg range: Pair<Long, Long>): Completable
    fun findEntities(vararg entities: String): Observable<List<FootballEntity>>
    fun removeRanges(vararg range: Pair<Long, Long>): Completable
    fun loadEntities(): Observable<List<FootballEntity>>
    fun saveEntities(entities: List<FootballEntity>): Completable
    fun deleteEntity(id: Long): Completable
}
