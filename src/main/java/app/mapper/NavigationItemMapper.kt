package app.mapper

import app.model2.NavigationItemEntity
import app.result2.ResultMapper
import au.com.norvilio.data.models.NavigationItem

class NavigationItemMapper(
        private val navigationItemEntityMapper: ScreenTypeMapper
): ResultMapper<NavigationItem, NavigationItemEntity>() {
    override fun mapItem(from: NavigationItem): NavigationItemEntity {
        return NavigationItemEntity(
                screenType = navigationItemEntityMapper.mapItem(from.type.toLowerCase()),
                title = from.title,
                url = from.params.url ?: "",
                screen = from.params.screen ?: "",
                tab = from.params.tab ?: ""
        )
    }
}
