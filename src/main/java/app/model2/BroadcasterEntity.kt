/*
 * A broadcaster with its name, logo, optional link and type, and its streams.
 */
package app.model2

data class BroadcasterEntity(
    val name: String,
    val logo: String,
    val url: String?,
    val type: String?,
    val streamTitle: String,
    val streams: List<BroadcasterStream>
)
