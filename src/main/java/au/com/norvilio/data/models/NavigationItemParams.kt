package au.com.norvilio.data.models

/**
 * Carries the navigation parameters of a [NavigationItem]
 *
 * @property url the url to launch
 * @property heading the heading to show
 * @property screen the screen to launch
 * @property tab the tab to navigate to
 */
data class NavigationItemParams(
    val url: String?,
    val heading: String?,
    val screen: String?,
    val tab: String?,
)
