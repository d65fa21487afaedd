/*
 * One saved progress row per id, stamped with its creation time in milliseconds unless given one.
 */
package app.videoprogress

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

@Entity(tableName = "video_progress")
data class VideoProgressEntity(

    @PrimaryKey
    val id: String,

    val progress: Int,

    val timestamp: Long = DateTime.now().millis
)
