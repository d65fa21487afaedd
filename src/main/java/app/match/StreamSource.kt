/*
 * Stream states of a match; LiveStream and ReplayStream carry stream ids, and the other three are
 * stateless singletons.
 */
package app.match

sealed class StreamSource {
    object NoReplay : StreamSource()

    data class LiveStream(val liveStreamId: String, val radioStreamIds: Collection<String>) :
        StreamSource()

    object Upcoming : StreamSource()

    data class ReplayStream(val replayStreamId: String) : StreamSource()

    object Ended : StreamSource()
}
