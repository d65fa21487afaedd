package au.com.norvilio.data.models

/**
 * Represents an item with information on how the item should be navigated
 * once it has been selected
 *
 * @property type the type of item
 * @property title the title to display on the item
 * @property params the parameters containing the data for navigation
 *
 */
data class NavigationItem(
    val type: String,
    val params: NavigationItemParams,
    val title: String,
)
