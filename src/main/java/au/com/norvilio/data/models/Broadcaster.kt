package au.com.norvilio.data.models

// Broadcasters
data class Broadcaster(
    val name: String?,
    val logo: String?,
    val url: String?,
    val type: String?,
    val streamName: String?,
    val streams: List<StreamSource>?
)
