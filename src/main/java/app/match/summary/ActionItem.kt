/*
 * Shows a single button row that runs an optional callback on tap; the callback is read at click
 * time, so it can be assigned after the row is bound.
 */
package app.match.summary

import android.view.View
import app.resources.ResourceIdsSecondary
import app.ui.binding.ButtonBinding
import app.recycler.ListItem
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ActionItem : ListItem() {

    var callback: (() -> Unit)? = null

    override fun getLayout(): Int = ResourceIdsSecondary.actionItem

    override fun isSameAs(other: Item<*>): Boolean = other is ActionItem
    override fun equals(other: Any?): Boolean = other is ActionItem && other.hashCode() == hashCode()
    /**
     * A null callback hashes to 0, so two items that have no callback compare equal under equals
     * above.
     */
    override fun hashCode(): Int = callback.hashCode()

    private fun onButtonClick(view: View) {
        callback?.invoke()
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        ButtonBinding.bind(holder.itemView).actionButton.setOnClickListener(::onButtonClick)
    }
}
