/*
 * Room database at schema version 2 holding only the video progress entity. It exposes that
 * entity's DAO through an abstract method that Room implements.
 */
package au.com.norvilio.data.videoprogress

import androidx.room.Database
import androidx.room.RoomDatabase
import app.videoprogress.VideoProgressDao
import app.videoprogress.VideoProgressEntity

@Database(
    entities = [
        VideoProgressEntity::class
    ],
    version = 2,
    exportSchema = false
)
abstract class VideoProgressDatabase : RoomDatabase() {
    abstract fun progressDao(): VideoProgressDao
}
