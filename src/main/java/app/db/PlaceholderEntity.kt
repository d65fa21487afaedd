/*
 * Room table entity whose only column is a Long primary key defaulting to 0.
 */
package app.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal class PlaceholderEntity(@PrimaryKey val id: Long = 0)
