package app.match

sealed class StreamSource {
    object Unavailable : StreamSource()

    /**
     * Only Live and Replay carry stream ids. The other states hold none.
     */
    data class Live(val liveStreamId: String, val radioStreamIds: Collection<String>) :
        StreamSource()

    object Upcoming : StreamSource()

    data class Replay(val replayStreamId: String) : StreamSource()

    object Ended : StreamSource()
}
