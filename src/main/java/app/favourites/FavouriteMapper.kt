package app.favourites

import javax.inject.Inject

import app.model2.FootballEntity
import app.model2.getCompetitionId
import app.result2.Mapper

class FavouriteMapper @Inject constructor() : Mapper<FootballEntity, FavouritesRoomEntity>() {
    override fun mapItem(item: FootballEntity): FavouritesRoomEntity {
        // Any FootballEntity subtype other than these three throws here, so it can never be
        // stored.
        val type = when (item) {
            is FootballEntity.Competition -> 1
            is FootballEntity.NationalTeam -> 2
            is FootballEntity.DomesticTeam -> 3
            else -> throw IllegalArgumentException()
        }

        // Every field is copied unchanged, except type, which is derived above, and competitionId,
        // which comes from getCompetitionId.
        return FavouritesRoomEntity(
            id = item.id,
            type = type,
            shortName = item.shortName,
            name = item.name,
            publisher = item.publisher,
            color = item.color,
            activeSeasonId = item.activeSeasonId,
            smallBadge = item.smallBadge,
            competitionId = item.getCompetitionId()
        )
    }


    fun toDomain(item: FavouritesRoomEntity): FootballEntity {
        return when (item.type) {
            // Competition takes no competitionId, so the stored competitionId is not used here.
            1 -> FootballEntity.Competition(
                id = item.id,
                shortName = item.shortName,
                name = item.name,
                publisher = item.publisher,
                color = item.color,
                activeSeasonId = item.activeSeasonId,
                smallBadge = item.smallBadge
            )
            // Unlike a Competition, both team types get their stored competitionId back, so a team
            // keeps its link to its competition after a save and load.
            2 -> FootballEntity.NationalTeam(
                id = item.id,
                shortName = item.shortName,
                name = item.name,
                publisher = item.publisher,
                color = item.color,
                activeSeasonId = item.activeSeasonId,
                smallBadge = item.smallBadge,
                competitionId = item.competitionId
            )
            3 -> FootballEntity.DomesticTeam(
                id = item.id,
                shortName = item.shortName,
                name = item.name,
                publisher = item.publisher,
                color = item.color,
                activeSeasonId = item.activeSeasonId,
                smallBadge = item.smallBadge,
                competitionId = item.competitionId
            )
            else -> throw IllegalArgumentException()
        }
    }
}
