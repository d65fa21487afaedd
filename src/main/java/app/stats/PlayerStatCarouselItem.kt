/*
 * Binds one player's value for one stat type into a carousel card tinted with the football
 * entity's color. The value is looked up from the player stats by type. A zero value switches the
 * card to placeholder images and the no-stat texts and makes it unclickable. Any other value loads
 * the player's headshot and team logo and shows the name and formatted number. The subtitle can
 * then be replaced by the entity's display name.
 */
package app.stats

import android.graphics.Color
import android.widget.TextView
import com.xwray.groupie.GroupieViewHolder
import app.ui.binding.CardDetailBinding2
import app.stats.entity.PlayerStatType
import app.stats.entity.PlayerStatsEntity
import app.ui.extensions.formatNumber
import app.ui.extensions.getTitleRes
import app.ui.extensions2.getProductLabelRes
import app.ui.extensions2.loadDrawableRes
import app.ui.extensions2.loadUrl
import app.model2.FootballEntity
import app.model2.getDisplayName
import app.nav.Drawables
import app.recycler.ListItem
import resources.Layouts
import app.resources.R_string
import resources.ResourceIds

data class PlayerStatCarouselItem(val playerStatType: PlayerStatType, private val playerStats: PlayerStatsEntity,
                                  val footballEntity: FootballEntity,
                                  private val showTeamName: Boolean = false): ListItem() {

    override fun getLayout(): Int =
        Layouts.item_player_stat_carousel

    /**
     * Runs last in bind, so when showTeamName is true it overwrites the stat title set earlier;
     * when false the title stays.
     */
    private fun TextView.setTeamNameText() {
        if (showTeamName) text = footballEntity.getDisplayName()
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(CardDetailBinding2.bind(viewHolder.itemView)) {
            // Color.parseColor throws IllegalArgumentException if the color string is not a
            // recognised color, so a bad color fails the whole bind.
            val themeColor = Color.parseColor(footballEntity.color)
            subtitleText.setText(playerStatType.getTitleRes())
            valueText.setTextColor(themeColor)
            divider.setBackgroundColor(themeColor)
            badge.loadDrawableRes(footballEntity.getProductLabelRes())

            val statValue = playerStats.stats.getStatByType(playerStatType)

            // Both branches set isClickable because a recycled view may still hold the other
            // state; a value of 5 takes the else branch, 0 the placeholder one.
            if (statValue == 0) {
                thumbnail.loadDrawableRes(Drawables.player_placeholder)
                icon.loadDrawableRes(ResourceIds.team_logo_placeholder)
                titleText.text = root.context.getString(R_string.no_stat_player)
                valueText.text = root.context.getString(R_string.no_stat_value)

                root.isClickable = false
            } else {
                thumbnail.loadUrl(playerStats.player.headshotUrl, placeholder = Drawables.player_placeholder)
                icon.loadUrl(playerStats.team.logoUrl, placeholder = ResourceIds.team_logo_placeholder)
                titleText.text = playerStats.player.name
                valueText.text = statValue.formatNumber()

                root.isClickable = true
            }

            subtitleText.setTeamNameText()
        }
    }
}
