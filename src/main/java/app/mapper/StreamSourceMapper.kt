/*
 * Wraps a stream source's url in a BroadcasterStream and turns a null url into an empty string.
 */
package app.mapper

import javax.inject.Inject

import au.com.norvilio.data.models.StreamSource
import app.model2.BroadcasterStream
import app.result2.ResultMapper

class StreamSourceMapper @Inject constructor() : ResultMapper<StreamSource, BroadcasterStream>() {

    override fun mapItem(from: StreamSource): BroadcasterStream {
        return BroadcasterStream(
            url = from.url.orEmpty()
        )
    }

}
