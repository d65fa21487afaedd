/*
 * Row for one match official, with the role name in the value view and the full name in the label
 * view.
 */
package app.match.summary

import app.match.OfficialEntity
import app.resources.R_string
import app.resources.ResourceIdsSecondary
import app.recycler.ListItem
import app.ui.binding.TextPairBinding
import com.xwray.groupie.GroupieViewHolder

data class OverviewOfficialItem(private val official: OfficialEntity) : ListItem(official.id
        ) {

    /**
     * Read by ItemSpacingDecoration to give VAR rows bottom padding.
     */
    val isVarRole: Boolean get() = official.type == OfficialEntity.Companion.OfficialType.VAR

    override fun getLayout() = ResourceIdsSecondary.overviewOfficialItem

    override fun bind(holder: GroupieViewHolder, position: Int) {
        val binding = TextPairBinding.bind(holder.itemView)

        binding.value.setText(
            when (official.type) {
                OfficialEntity.Companion.OfficialType.MAIN -> R_string.officialMain
                OfficialEntity.Companion.OfficialType.ASSISTANT1 -> R_string.officialAssistant1
                OfficialEntity.Companion.OfficialType.ASSISTANT2 -> R_string.officialAssistant2
                OfficialEntity.Companion.OfficialType.FOURTH -> R_string.officialFourth
                OfficialEntity.Companion.OfficialType.VAR -> R_string.officialVar
                else -> R_string.officialOther
            })

        // First and last names are joined with a single space, in that order whatever the locale.
        binding.label.text = "${official.firstName} ${official.lastName}"
    }

}
