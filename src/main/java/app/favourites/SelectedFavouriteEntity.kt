/*
 * A position row joined to its favourite details, with favourite null when no detail row shares
 * the id.
 */
package app.favourites

import androidx.room.Embedded
import androidx.room.Relation

data class SelectedFavouriteEntity(

    @Embedded val position: FavouritesPositionEntity,

    @Relation(parentColumn = "id", entityColumn = "id")
    val favourite: FavouritesRoomEntity?,

    )
