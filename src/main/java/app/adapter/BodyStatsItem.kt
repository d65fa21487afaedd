/*
 * Fills a detail-row layout with a player's height, weight and birth date, all in one tinted
 * color. The player entity is exposed as the item's model. The color resource is resolved against
 * the row's context during each bind.
 */
package app.adapter

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.model2.PlayerEntity
import app.platform.AppDateFormatter
import app.resources.ResourceIdsSecondary
import app.ui.binding.DetailRowsBinding
import items.ModelItem
import com.xwray.groupie.GroupieViewHolder

class BodyStatsItem(private val entity: PlayerEntity, @ColorRes private val colorRes: Int)
    : ModelItem<PlayerEntity>() {

    override val model: PlayerEntity
        get() = entity

    override fun getLayout(): Int = ResourceIdsSecondary.detail_rows

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = DetailRowsBinding.bind(viewHolder.itemView)
        val colorPrimary = ContextCompat.getColor(binding.root.context, colorRes)

        // Units are appended by plain string interpolation, so a height of 180 shows as "180cm"
        // and a weight of 75 shows as "75kg".
        binding.valueOne.text = "${model.height}cm"
        binding.valueOne.setTextColor(colorPrimary)
        binding.footnote.text = "${model.weight}kg"
        binding.footnote.setTextColor(colorPrimary)

        // The formatted birth date goes into titleView rather than into a value row, so it is the
        // heading of this block.
        val date = AppDateFormatter.formatSlashDate(model.birthDate)

        binding.titleView.text = date

        binding.titleView.setTextColor(colorPrimary)
    }

    companion object
}
