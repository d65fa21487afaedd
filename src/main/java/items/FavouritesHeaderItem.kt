package items

import au.com.norvilio.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/** The onboarding favourites grid's heading, across the whole row. */
class FavouritesHeaderItem : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.onboarding_item_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit

    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount
}
