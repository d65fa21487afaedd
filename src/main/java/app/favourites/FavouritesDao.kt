/*
 * Room access to two tables: FavouritesRoomEntity rows hold favourite details, and
 * FavouritesPositionEntity rows hold display order under the same id. Observable queries re-emit
 * when their tables change.
 */
package app.favourites

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface FavouritesDao {

    @Query("select * from FavouritesPositionEntity ")
    @Transaction
    fun getSelectedFavourites(): Observable<List<SelectedFavouriteEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceFavourites(vararg entity: FavouritesRoomEntity): Completable


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replacePositions(vararg entity: FavouritesPositionEntity): Completable


    /**
     * IGNORE leaves existing rows untouched, so ids that already have a position keep it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPositionsIgnore(vararg entity: FavouritesPositionEntity): Completable

    /**
     * With no rows, SQL max yields NULL; FavouritesRepository.addRanges falls back to -1 on error.
     */
    @Query("select max(position) from FavouritesPositionEntity")
    fun getMaxPosition(): Single<Int>

    /**
     * Only the detail table is cleared; position rows stay. The Single emits the number of deleted
     * rows.
     */
    @Query("delete from FavouritesRoomEntity")
    fun deleteAllFavourites(): Single<Int>

    @Query("delete from FavouritesPositionEntity where id in (:id)")
    fun deletePositions(vararg id: Long): Completable

    /**
     * The default type 3 leaves domestic teams out unless the caller passes another type.
     */
    @Query("select * from FavouritesRoomEntity where publisher in (:publisher) and type !=:type")
    fun getFavouritesByPublishers(vararg publisher: String, type: Int = 3): Observable<List<FavouritesRoomEntity>>

    @Query("select * from FavouritesRoomEntity")
    fun getAll(): Observable<List<FavouritesRoomEntity>>


}
