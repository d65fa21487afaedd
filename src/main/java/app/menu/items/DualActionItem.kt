/*
 * A list row with two buttons, each sending its click to its own optional callback. The setters
 * may be called before or after bind, because each listener reads the current callback field when
 * clicked rather than capturing it at bind time.
 */
package app.menu.items

import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import app.ui.binding.TwoToneButtonsBinding
import com.xwray.groupie.GroupieViewHolder

class DualActionItem : ListItem() {

    /**
     * Null means a click on the matching button does nothing.
     */
    private var primaryClick: (() -> Unit)? = null
    private var secondaryClick: (() -> Unit)? = null

    fun setSecondaryClick(secondaryClick: (() -> Unit)?) {
        this.secondaryClick = secondaryClick
    }

    fun setPrimaryClick(primaryClick: (() -> Unit)?) {
        this.primaryClick = primaryClick
    }

    override fun getLayout(): Int = ResourceIdsSecondary.dualActionItem

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = TwoToneButtonsBinding.bind(viewHolder.itemView)

        binding.primaryButton.setOnClickListener {
            invokePrimaryClick()
        }
        binding.secondaryButton.setOnClickListener {
            invokeSecondaryClick()
        }
    }

    private fun invokePrimaryClick() {
        primaryClick?.invoke()
    }

    private fun invokeSecondaryClick() {
        secondaryClick?.invoke()
    }
}
