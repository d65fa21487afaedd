/*
 * Turns squad and profile payloads into PlayerEntity with the same defaults, and leaderboard
 * players into the stats summary type; PositionMapper and DateTimeMapper supply position and birth
 * date.
 */
package app.mapper

import javax.inject.Inject

import app.model2.PlayerEntity
import app.result2.Mapper
import au.com.norvilio.data.models.PlayerProfile
import au.com.norvilio.data.models.SquadPlayer
import au.com.norvilio.data.models.playerstats.Player
import org.joda.time.DateTime

/**
 * Players of a squad and player profiles become the same entity; leaderboard players become
 * the short summary the stats screens show.
 */
class PlayerEntityMapper @Inject constructor(
    private val positionMapper: PositionMapper,
    private val dateTimeMapper: DateTimeMapper
) : Mapper<SquadPlayer, PlayerEntity>() {

    /**
     * Missing numbers become 0, and a missing or unreadable birth date becomes DateTime(0), the
     * epoch. Without a name, first and last names are joined with a space, skipping nulls:
     * firstName Ana with no lastName gives Ana, and neither gives an empty string. teamId is
     * always 0.
     */
    override fun mapItem(item: SquadPlayer): PlayerEntity = PlayerEntity(
        id = item.id ?: 0,
        teamId = 0,
        name = item.name ?: listOfNotNull(item.firstName, item.lastName).joinToString(" "),
        image = "",
        jerseyNum = item.jerseyNum ?: 0,
        position = positionMapper.map(item.position.orEmpty()),
        weight = item.weight ?: 0,
        height = item.height ?: 0,
        birthDate = item.birthDate?.let { dateTimeMapper.parse(it) } ?: DateTime(0),
        biography = ""
    )

    /**
     * Same defaults as mapItem, but the image and biography come from the profile, empty when
     * absent.
     */
    fun toProfileEntity(profile: PlayerProfile): PlayerEntity = PlayerEntity(
        id = profile.id ?: 0,
        teamId = 0,
        name = profile.name ?: listOfNotNull(profile.firstName, profile.lastName).joinToString(" "),
        image = profile.playerImage.orEmpty(),
        jerseyNum = profile.jerseyNum ?: 0,
        position = positionMapper.map(profile.position.orEmpty()),
        weight = profile.weight ?: 0,
        height = profile.height ?: 0,
        birthDate = profile.dob?.let { dateTimeMapper.parse(it) } ?: DateTime(0),
        biography = profile.biography.orEmpty()
    )

    /**
     * A null player still yields a summary: id 0, empty name and headshot.
     */
    fun toPlayerSummary(player: Player?): app.stats.entity.PlayerEntity = app.stats.entity.PlayerEntity(
        id = player?.id ?: 0,
        name = player?.name.orEmpty(),
        headshotUrl = player?.headshot.orEmpty()
    )
}
