/*
 * A tappable list row that shows a fixed icon and sends taps on its whole root view to an optional
 * callback. The setter may replace the callback at any time, since the callback is read on each
 * click.
 */
package app.menu.items

import app.recycler.ListItem
import app.resources.DrawableIds
import app.resources.ResourceIdsSecondary
import app.ui.binding.ImageTextPairBinding2
import app.ui.extensions2.loadDrawableRes
import com.xwray.groupie.GroupieViewHolder

class IconActionItem : ListItem() {

    private var onClick: (() -> Unit)? = null

    fun setOnClick(onClick: (() -> Unit)?) {
        this.onClick = onClick
    }

    override fun getLayout(): Int = ResourceIdsSecondary.iconActionItem

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ImageTextPairBinding2.bind(viewHolder.itemView)

        val itemIcon = binding.firstImage
        // The icon is a constant resource; no per-item data is bound here.
        itemIcon.loadDrawableRes(DrawableIds.iconActionItemIcon)

        binding.root.setOnClickListener {
            invokeOnClick()
        }
    }

    private fun invokeOnClick() {
        onClick?.invoke()
    }
}
