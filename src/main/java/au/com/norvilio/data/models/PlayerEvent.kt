/*
 * Groups an optional type string, a TimelineEvent and a Long time, each of which may be null.
 */
package au.com.norvilio.data.models

data class PlayerEvent(
    val type: String?,
    val event: TimelineEvent?,
    val time: Long?
)
