/*
 * A text-only footer row whose message comes from a string resource. The resource is looked up
 * through the row's context on each bind, so it uses the current resources.
 */
package app.menu.items

import androidx.annotation.StringRes
import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import app.ui.binding.TextOnlyBinding
import com.xwray.groupie.GroupieViewHolder

data class SettingsFooter(
    @StringRes private val description: Int
) : ListItem() {

    override fun getLayout(): Int = ResourceIdsSecondary.settingsFooter

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = TextOnlyBinding.bind(viewHolder.itemView)

        val context = binding.root.context
        // An id with no matching string makes getString throw.
        val descriptionText = context.getString(description)
        binding.messageText.text = descriptionText
    }

}
