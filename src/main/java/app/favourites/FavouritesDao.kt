package app.favourites

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import og.b_2
import og.q_2
import og.x_2

@Dao
interface FavouritesDao {

    @Query("select * from FavouritesPositionEntity ")
    @Transaction
    fun getSelectedFavourites(): q_2<List<SelectedFavouriteEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceFavourites(vararg entity: FavouritesRoomEntity): b_2


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replacePositions(vararg entity: FavouritesPositionEntity): b_2


    /**
     * An id that already has a row keeps its old position; re-adding a favourite never moves it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPositionsIgnore(vararg entity: FavouritesPositionEntity): b_2

    /**
     * On an empty table max() gives SQL NULL, not a number.
     */
    @Query("select max(position) from FavouritesPositionEntity")
    fun getMaxPosition(): x_2<Int>

    @Query("delete from FavouritesRoomEntity")
    fun deleteAllFavourites(): x_2<Int>

    @Query("delete from FavouritesPositionEntity where id in (:id)")
    fun deletePositions(vararg id: Long): b_2

    /**
     * type defaults to 3, so domestic teams are left out unless another type is passed.
     */
    @Query("select * from FavouritesRoomEntity where publisher in (:publisher) and type !=:type")
    fun getFavouritesByPublishers(vararg publisher: String, type: Int = 3): q_2<List<FavouritesRoomEntity>>

    @Query("select * from FavouritesRoomEntity")
    fun getAll(): q_2<List<FavouritesRoomEntity>>


}
