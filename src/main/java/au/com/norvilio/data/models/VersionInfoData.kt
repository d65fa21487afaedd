/*
 * Nullable version strings and a store link, compared by value.
 */
package au.com.norvilio.data.models

data class VersionInfoData(
    val currentVersion: String?,
    val minimumVersion: String?,
    val storeUrl: String?
)
