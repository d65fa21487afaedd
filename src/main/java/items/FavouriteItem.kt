package items

import android.graphics.Color
import android.widget.TextView
import app.model2.FavouriteEntity
import app.model2.FootballEntity
import au.com.norvilio.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/** A favourite row's model: the entity and whether it is chosen. */
data class FavouriteModel(val entity: FootballEntity, val isSelected: Boolean)

/** A favourite tile of the onboarding grid: the entity's name, highlighted when chosen. */
abstract class FavouriteItem(val model: FavouriteModel) : Item<GroupieViewHolder>(model.entity.id) {

    override fun getLayout(): Int = R.layout.onboarding_item_favourite

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val name = viewHolder.itemView as TextView
        name.text = model.entity.name
        name.isSelected = model.isSelected
        name.setBackgroundResource(if (model.isSelected) R.color.onboarding_item_selected else R.color.onboarding_item)
        name.setTextColor(if (model.isSelected) Color.BLACK else Color.WHITE)
    }

    /** Two tiles a row. */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    override fun hasSameContentAs(other: Item<*>): Boolean = other is FavouriteItem && other.model == model
}

/** The tile of one team or competition; [entity] is what a tap toggles. */
class FavouriteEntityItem(val entity: FavouriteEntity) :
    FavouriteItem(FavouriteModel(entity.footballEntity, entity.isFavourite))
