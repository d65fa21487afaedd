/*
 * Half-width grid cell showing one player's value for one stat type, colored with the given color
 * over the given background drawable. Binding mirrors the carousel card: zero means placeholders,
 * no-stat texts and no clicks, otherwise the player's headshot, team logo, name and formatted
 * value. Subclasses can restyle the stat name through the hook called at the end of bind.
 */
package app.stats

import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.xwray.groupie.GroupieViewHolder
import binding.PlayerStatBinding
import app.stats.entity.PlayerStatType
import app.stats.entity.PlayerStatsEntity
import app.ui.extensions.formatNumber
import app.ui.extensions.getTitleRes
import app.ui.extensions2.loadDrawableRes
import app.ui.extensions2.loadUrl
import app.nav.Drawables
import app.recycler.ListItem
import resources.Layouts
import app.resources.R_string
import resources.ResourceIds

open class PlayerStatItem2(open val playerStatType: PlayerStatType,
                           open val playerStats: PlayerStatsEntity,
                           @ColorInt open val color: Int,
                           @DrawableRes open val backgroundResId: Int): ListItem() {

    override fun getLayout(): Int =
        Layouts.item_player_stat
    /**
     * The item id is hashCode() widened to Long, so two items share an id only when their hashCode
     * values match.
     */
    override fun getId(): Long =
        hashCode().toLong()

    // Each item takes half of the row
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / 2

    /**
     * Called after every other view is set, so an override sees the stat title already in place;
     * the default does nothing.
     */
    protected open fun TextView.onStatNameBound() {}

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(PlayerStatBinding.bind(viewHolder.itemView)) {
            statName.setText(playerStatType.getTitleRes())
            valueText.setTextColor(color)
            divider.setBackgroundColor(color)
            teamBackground.loadDrawableRes(backgroundResId)

            val statValue = playerStats.stats.getStatByType(playerStatType)

            // isClickable is written in both branches since recycled views keep whatever the
            // previous item left.
            if (statValue == 0) {
                playerImage.loadDrawableRes(Drawables.player_placeholder)
                teamLogo.loadDrawableRes(ResourceIds.team_logo_placeholder)
                titleText.text = root.context.getString(R_string.no_stat_player)
                valueText.text = root.context.getString(R_string.no_stat_value)

                root.isClickable = false
            } else {
                playerImage.loadUrl(playerStats.player.headshotUrl, placeholder = Drawables.player_placeholder)
                teamLogo.loadUrl(playerStats.team.logoUrl, placeholder = ResourceIds.team_logo_placeholder)
                titleText.text = playerStats.player.name
                valueText.text = statValue.formatNumber()

                root.isClickable = true
            }

            statName.onStatNameBound()
        }
    }
}
