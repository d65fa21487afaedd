/*
 * Holds one event record read with Gson, where each @SerializedName pins the exact JSON key,
 * mixing snake_case keys like friendly_name with camelCase ones.
 */
package au.com.norvilio.data.models

import com.google.gson.annotations.SerializedName

data class MatchEvent(
    @SerializedName("friendly_name") val friendlyName: String?,
    @SerializedName("event") val event: String?,
    @SerializedName("initials") val initials: String?,
    @SerializedName("team") val team: String?,
    @SerializedName("teamLogo") val teamLogo: String?,
    @SerializedName("period") val period: String?,
    @SerializedName("playerName") val playerName: String?,
    @SerializedName("min") val min: Int?,
    @SerializedName("videoTime") val videoTime: Int?,
    @SerializedName("matchClockOffset") val matchClockOffset: Int?,
    @SerializedName("event_time") val eventTime: String?
)
