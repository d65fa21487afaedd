/*
 * Row for one favourite football entity. It shows the entity's trimmed publisher text, a badge
 * image loaded from the entity's URL and tinted with its colour, and a trailing image when
 * selected. The entity id goes to the ListItem constructor, and equals and hashCode cover both the
 * entity and the selected flag.
 */
package app.favourites4

import android.graphics.Color
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.model2.FootballEntity
import app.nav.ColorRes2
import app.nav.DimenRes
import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import app.ui.binding.ImageTextImagesBinding
import app.ui.extensions2.loadUrl
import app.ui.extensions2.setVisible
import com.xwray.groupie.GroupieViewHolder

class MyFavouriteItem(val entity: FootballEntity, private val selected: Boolean) :
    ListItem(entity.id) {

    override fun getLayout(): Int {
        return ResourceIdsSecondary.itemMyFavourite
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ImageTextImagesBinding.bind(viewHolder.itemView)

        val trailingImage = binding.icon
        val title = binding.label
        val image: ImageView = binding.badge

        title.text = entity.publisher.trim().toString()
        title.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (selected) ColorRes2.itemSelected else ColorRes2.itemDefault
            )
        )

        // Only domestic-team badges get the logoPadding inset. Every other entity is reset to zero
        // padding, so a recycled view does not keep the inset from an earlier team row.
        if (entity is FootballEntity.DomesticTeam) {
            val padding = binding.root.resources.getDimension(DimenRes.logoPadding).toInt()
            image.setPadding(padding, padding, padding, padding)
        } else {
            image.setPadding(0, 0, 0, 0)
        }

        image.loadUrl(entity.smallBadge)
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse,
        // and bind then fails.
        image.background.setTint(Color.parseColor(entity.color))

        trailingImage.setVisible(selected)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MyFavouriteItem -> false
            entity != other.entity -> false
            selected != other.selected -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = entity.hashCode()
        // This uses the usual 31-multiplier combination, so for a selected row the result is the
        // entity hash times 31, plus 1.
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MyFavouriteItem(entity=$entity, isItemSelected=$selected)"
    }
}
