/*
 * Display position of a favourite; id matches FavouritesRoomEntity.id.
 */
package app.favourites

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FavouritesPositionEntity(
    @PrimaryKey val id: Long,
    val competition: Long,
    val position: Int,
)
