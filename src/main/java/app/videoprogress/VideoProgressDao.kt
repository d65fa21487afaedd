package app.videoprogress

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import og.x_2

@Dao
interface VideoProgressDao {

    /**
     * REPLACE overwrites the row with the same id, including its timestamp.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: VideoProgressEntity): og.b_2

    /**
     * Inclusive: a row whose timestamp equals the cutoff is deleted too.
     */
    @Query("DELETE FROM video_progress WHERE timestamp <= :timestamp")
    fun deleteOlderThan(timestamp: Long): og.b_2

    @Query("DELETE FROM video_progress WHERE id = :id")
    fun delete(id: String): og.b_2

    @Query("SELECT * FROM video_progress WHERE id = :id")
    fun get(id: String): x_2<VideoProgressEntity>
}
