/*
 * Stored details of a favourite competition or team. type holds FavouriteMapper's code, and id
 * matches the position row.
 */
package app.favourites

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FavouritesRoomEntity(
    @PrimaryKey val id: Long,
    val type: Int,

    val shortName: String,
    val name: String,
    val publisher: String,

    val color: String,
    val activeSeasonId: Long,
    val smallBadge: String,

    val competitionId: Long,
) {
    companion object;
}
