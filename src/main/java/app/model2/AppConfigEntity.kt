/*
 * Immutable configuration bundle that groups navigation entries, football items, video settings, a
 * ByPassEntity, an update-required flag and an optional betting integration into one value.
 */
package app.model2

import app.entity.ByPassEntity

/**
 * Only bettingIntegration may be null, so every other part must already exist before this can be
 * built.
 */
data class AppConfigEntity(
        val navigation: List<NavigationItemEntity>,
        val footballItems: List<FootballEntity>,
        val videoSettings: List<VideoSettingsEntity>,
        val byPass: ByPassEntity,
        val isUpdateRequired: Boolean,
        val bettingIntegration: BettingIntegrationEntity?
)
