/*
 * Maps a navigation item from the data layer to its entity. The type is lowercased before
 * ScreenTypeMapper sees it, and any missing url, screen or tab parameter becomes an empty string.
 */
package app.mapper

import javax.inject.Inject

import app.model2.NavigationItemEntity
import app.result2.ResultMapper
import au.com.norvilio.data.models.NavigationItem

class NavigationItemMapper @Inject constructor(
        private val navigationItemEntityMapper: ScreenTypeMapper
): ResultMapper<NavigationItem, NavigationItemEntity>() {
    override fun mapItem(from: NavigationItem): NavigationItemEntity {
        return NavigationItemEntity(
                type = navigationItemEntityMapper.mapItem(from.type.lowercase()),
                title = from.title,
                url = from.params.url ?: "",
                screenName = from.params.screen ?: "",
                deepLinkURI = from.params.tab ?: ""
        )
    }
}
