/*
 * Holds two nullable Boolean flags, so callers must handle null as well as true and false.
 */
package au.com.norvilio.data.models

data class OnePlaceSettings(
    val disableAllOnePlaceCall: Boolean?,
    val disableOptOnly: Boolean?,
)
