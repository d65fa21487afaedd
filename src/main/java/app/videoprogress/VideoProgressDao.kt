/*
 * Room queries over the video_progress table, each returned as a deferred Rx type that runs only
 * when subscribed.
 */
package app.videoprogress

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import io.reactivex.Completable

@Dao
interface VideoProgressDao {

    /**
     * REPLACE makes a second insert with the same id overwrite the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: VideoProgressEntity): Completable

    @Query("DELETE FROM video_progress WHERE timestamp <= :timestamp")
    fun deleteOlderThan(timestamp: Long): Completable

    @Query("DELETE FROM video_progress WHERE id = :id")
    fun delete(id: String): Completable

    @Query("SELECT * FROM video_progress WHERE id = :id")
    fun get(id: String): Single<VideoProgressEntity>
}
