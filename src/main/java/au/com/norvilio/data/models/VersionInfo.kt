/*
 * Wraps Android version data; the android field may be null.
 */
package au.com.norvilio.data.models

data class VersionInfo(
    val android: VersionInfoData?
)
