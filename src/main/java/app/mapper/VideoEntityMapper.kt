package app.mapper

import javax.inject.Inject

import app.model2.VideoEntity
import app.result2.Mapper
import au.com.norvilio.data.models.Video
import org.joda.time.DateTime

/**
 * Builds the list entity of a video: its tag comes from the hub's teams and competitions, and an
 * "exclusive" tag marks it as needing sign-in.
 */
class VideoEntityMapper @Inject constructor(
    private val imageEntityMapper: ImageMapper2,
    private val dateTimeMapper: DateTimeMapper,
    private val tagEntityMapper: FootballMapper
) : Mapper<Video, VideoEntity>() {

    override fun mapItem(item: Video): VideoEntity {
        val tags = item.tags.orEmpty()
        return VideoEntity(
            id = item.videoId,
            name = item.name.orEmpty(),
            longDescription = item.longDescription.orEmpty(),
            createdDate = item.createdDate?.let { dateTimeMapper.parse(it) } ?: DateTime.now(),
            duration = item.duration,
            thumbnail = imageEntityMapper.mapNullable(item.thumbnail),
            tag = tagEntityMapper.findMapForTags(tags),
            allTags = tags,
            isExclusive = "exclusive" in tags,
            source = item.source ?: "hub"
        )
    }
}
