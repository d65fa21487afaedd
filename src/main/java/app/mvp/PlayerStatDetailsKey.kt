/*
 * A screen key that names one player-stat screen by stat type and football entity, and builds its
 * PlayerStatFragment.
 */
package app.mvp

import app.core.navigation.ScreenKey
import app.model2.FootballEntity
import app.model2.getDisplayName
import app.stats.entity.PlayerStatType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerStatDetailsKey(
        val playerStatType: PlayerStatType,
        val football: FootballEntity)
    : ScreenKey<PlayerStatView, PlayerStatPresenter>() {

    val isSingleton: Boolean get() = true
    /**
     * The tag joins the fragment tag, entity id, display name and stat type, so each entity and
     * stat pair gets its own tag.
     */
    override fun getScreenTag(): String = "${PlayerStatFragment.tag}${football.id}${football.getDisplayName()}$playerStatType"
    override fun createFragment() = PlayerStatFragment.newInstance(playerStatType, football)
}
