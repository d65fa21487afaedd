/*
 * Maps a Broadcaster into a BroadcasterEntity and hands each of its streams to StreamSourceMapper.
 */
package app.mapper

import javax.inject.Inject

import au.com.norvilio.data.models.Broadcaster
import app.model2.BroadcasterEntity
import app.result2.ResultMapper

class BroadcasterMapper @Inject constructor(
    private val streamSourceEntityMapper: StreamSourceMapper
) : ResultMapper<Broadcaster, BroadcasterEntity>() {

    override fun mapItem(from: Broadcaster): BroadcasterEntity {
        // A null name, logo or stream name becomes an empty string, while url and type pass
        // through as they are. Streams whose url is null or empty are dropped before mapping, and
        // a null stream list gives an empty list.
        return BroadcasterEntity(
            name = from.name.orEmpty(),
            logo = from.logo.orEmpty(),
            url = from.url,
            type = from.type,
            streamTitle = from.streamName.orEmpty(),
            streams = from.streams?.filter { !it.url.isNullOrEmpty() }?.map { streamSourceEntityMapper.mapItem(it) } ?: emptyList()
        )
    }

}
