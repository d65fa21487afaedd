/*
 * A text-only row that shows a version label built from a format string resource.
 */
package app.menu.items

import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import app.ui.binding.TextOnlyBinding3
import com.norvilio.onboarding.OnboardingStrings
import com.xwray.groupie.GroupieViewHolder

class VersionItem : ListItem() {

    override fun getLayout(): Int = ResourceIdsSecondary.versionItem

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = TextOnlyBinding3.bind(viewHolder.itemView)

        val context = binding.root.context
        // The format argument is a fixed literal, so the shown version changes only when this code
        // changes.
        binding.text.text = context.getString(OnboardingStrings.versionLabel, "3.1.0")
    }
}
