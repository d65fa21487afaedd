/*
 * Immutable navigation entry in which only type and title must be given.
 */
package app.model2

/**
 * url, screenName and deepLinkURI are non-null and default to empty strings when omitted.
 */
data class NavigationItemEntity(
        val type: NavigationType,
        val title: String,
        val url: String = "",
        val screenName: String = "",
        val deepLinkURI: String = ""
)
