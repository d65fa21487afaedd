/*
 * Binds one player into a three-label row: name, the name of the player's position, jersey number,
 * and an image loaded with a placeholder. darkMode swaps the row background and title color
 * between a dark and a light scheme.
 */
package lineup

import androidx.core.content.ContextCompat
import com.xwray.groupie.GroupieViewHolder
import app.ui.binding.ThreeLabelRowBinding
import app.ui.extensions2.loadUrlWithPlaceholder
import items.ModelItem
import app.model2.PlayerEntity
import app.nav.ColorRes2
import resources.Layouts
import app.resources.R_string

data class PlayerLineupItem(private val entity: PlayerEntity, private val darkMode: Boolean) : ModelItem<PlayerEntity>() {
    /**
     * model simply returns the constructor's entity.
     */
    override val model: PlayerEntity
        get() = entity
    override fun getLayout(): Int =
        Layouts.item_player_lineup

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(ThreeLabelRowBinding.bind(viewHolder.itemView)) {
            val context = root.context
            root.setBackgroundResource(if (darkMode) ColorRes2.background_dark else ColorRes2.light)
            // An empty name shows the placeholder string with its first letter upper-cased. A
            // non-empty name is shown as is.
            titleView.text = if (model.name.isEmpty()) context.getString(R_string.player_name_placeholder).replaceFirstChar { it.uppercase() } else model.name
            titleView.setTextColor(ContextCompat.getColor(context, if (darkMode) ColorRes2.light else ColorRes2.dark))
            detailView.text = model.position.name
            // A jersey number of 0 shows an empty label, so 0 is treated as no number; 10 shows
            // "10".
            subtitleView.text = if (model.jerseyNum == 0) "" else model.jerseyNum.toString()
            icon.loadUrlWithPlaceholder(model.image)
        }
    }
}
