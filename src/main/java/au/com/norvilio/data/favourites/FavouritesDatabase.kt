/*
 * Room database at schema version 1 holding favourites rows and their positions, with reads and
 * writes going through the DAO that Room generates for favouritesDao.
 */
package au.com.norvilio.data.favourites

import androidx.room.Database
import androidx.room.RoomDatabase
import app.favourites.FavouritesDao
import app.favourites.FavouritesPositionEntity
import app.favourites.FavouritesRoomEntity

/**
 * Favourites database (local storage)
 */
@Database(
    entities = [FavouritesRoomEntity::class, FavouritesPositionEntity::class],
    version = 1,
    exportSchema = false
)
abstract class FavouritesDatabase : RoomDatabase() {
    abstract fun favouritesDao(): FavouritesDao
}
