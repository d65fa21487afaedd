/*
 * Builds the app configuration entity from the raw AppConfig. Each section is delegated to its own
 * mapper, and the mapper derives whether an update is required.
 */
package app.mapper

import app.model2.AppConfigEntity
import app.result2.Maybe
import app.result2.ResultMapper
import au.com.norvilio.data.models.AppConfig

class AppConfigMapper(
    private val navigationItemEntityMapper: NavigationItemMapper,
    private val footballEntityMapper: FootballEntityMapper,
    private val videoSettingsEntityMapper: PublisherAccountMapper,
    private val byPassEntityMapper: AppConfigMapper2,
    private val bettingIntegrationEntityMapper: BettingIntegrationMapper,
    private val fallbackVersion: Int,
) : ResultMapper<AppConfig, AppConfigEntity>() {
    override fun mapItem(from: AppConfig): AppConfigEntity {
        // A missing or non-numeric minimum version falls back to fallbackVersion itself, which
        // makes isUpdateRequired false.
        val version = from.versionInfo?.android?.minimumVersion?.toIntOrNull() ?: fallbackVersion
        return AppConfigEntity(
            navigation = navigationItemEntityMapper.mapResultList(Maybe(from.navigation)).value.orEmpty(),
            footballItems = footballEntityMapper.map(from),
            videoSettings = videoSettingsEntityMapper.map(from),
            byPass = byPassEntityMapper.map(from),
            isUpdateRequired = fallbackVersion < version,
            bettingIntegration = bettingIntegrationEntityMapper.mapNullable(from.bettingIntegration)
        )
    }
}
