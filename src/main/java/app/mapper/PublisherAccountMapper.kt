package app.mapper

import javax.inject.Inject

import app.model2.VideoSettingsEntity
import app.result2.ResultMapper
import au.com.norvilio.data.models.AppConfig

/**
 * The video accounts of the hub's publishers: each hub item with a Brightcove account gives one,
 * keyed by the item's tag (the publisher name the content endpoints take).
 */
class PublisherAccountMapper @Inject constructor() : ResultMapper<AppConfig, List<VideoSettingsEntity>>() {

    override fun mapItem(item: AppConfig): List<VideoSettingsEntity> =
        item.footballItems.orEmpty()
            .filter { !it.brightcoveAccount.isNullOrEmpty() && !it.tag.isNullOrEmpty() }
            .map { VideoSettingsEntity(it.tag!!, it.brightcoveAccount!!, "", 0L) }

    companion object {
        fun createDefault() = VideoSettingsEntity("", "", "", 0L)
    }
}
