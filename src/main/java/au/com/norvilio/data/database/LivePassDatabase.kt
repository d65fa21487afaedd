/*
 * Room database at schema version 1 with one placeholder entity and no DAO accessors, and schema
 * export turned off.
 */
package au.com.norvilio.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.PlaceholderEntity

/**
 * Room database for live pass
 */
@Database(
    entities = [PlaceholderEntity::class],
    version = 1,
    exportSchema = false
)
abstract class LivePassDatabase : RoomDatabase()
