/*
 * Renders a radio group for choosing the ladder filter mode and passes the checked button's view
 * id to filterChangeListener. All wiring happens once, when the view holder is created, so bind
 * does nothing. Every instance compares equal to every other.
 */
package ladder.header

import android.view.View
import app.resources.ResourceIdsSecondary
import app.ui.binding.FilterHeaderBinding
import ladder2.LadderPresenter.FilterMode
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * LadderScreen [FilterMode] selection header item.
 */
internal class FilterHeaderItem(
    private val mode: FilterMode,
    private val filterChangeListener: (Int) -> Unit,
) : Item<GroupieViewHolder>() {

    private fun bindModeSelection(binding: FilterHeaderBinding) {
        with(binding) {
            // Pre-select the current mode.
            when (mode) {
                // The radio is checked before the listener is registered below, so this
                // pre-selection does not invoke filterChangeListener.
                FilterMode.BASIC -> basicRadio.isChecked = true
                FilterMode.ADVANCED -> advancedRadio.isChecked = true
                FilterMode.FORM -> formRadio.isChecked = true
            }

            // Register selection mode listener.
            modeGroup.setOnCheckedChangeListener { _, checkedId ->
                filterChangeListener.invoke(checkedId)
            }
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        val binding = FilterHeaderBinding.bind(itemView)
        bindModeSelection(binding)
        return super.createViewHolder(itemView)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }

    override fun equals(other: Any?): Boolean {
        // Because hashCode is always 0, any two FilterHeaderItem instances are equal, and isSameAs
        // therefore matches any other FilterHeaderItem too.
        return other is FilterHeaderItem && other.hashCode() == hashCode()
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return equals(other)
    }

    override fun getLayout(): Int {
        return ResourceIdsSecondary.filter_header
    }
}
