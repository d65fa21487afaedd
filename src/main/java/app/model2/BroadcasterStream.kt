package app.model2

/**
 * One stream of a broadcaster.
 */
data class BroadcasterStream(val url: String)
