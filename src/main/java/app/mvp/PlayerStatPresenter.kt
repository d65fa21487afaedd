/*
 * The presenter contract: load starts stats for a stat type and entity, and refresh loads them
 * again.
 */
package app.mvp

import app.core.navigation.Presenter
import app.model2.FootballEntity
import app.stats.entity.PlayerStatType

interface PlayerStatPresenter : Presenter<PlayerStatView> {
    fun load(playerStatType: PlayerStatType, football: FootballEntity)
    fun refresh()
}
