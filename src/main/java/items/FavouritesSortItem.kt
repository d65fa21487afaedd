/*
 * Spans the full grid width and hides by shrinking to zero height rather than leaving the list, so
 * the row keeps its place.
 */
package items

import android.view.ViewGroup
import au.com.norvilio.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/** The grid's last row, a second way to finish; shown only once something is chosen. */
class FavouritesSortItem(private val visible: Boolean) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.onboarding_item_sort

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            // Zero height with clicks turned off hides the row; WRAP_CONTENT restores its natural
            // height.
            layoutParams = layoutParams.apply { height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0 }
            isClickable = visible
        }
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    /**
     * Rows with the same flag count as unchanged, so no rebind is needed.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = other is FavouritesSortItem && other.visible == visible
}
