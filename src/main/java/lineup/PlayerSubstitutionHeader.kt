/*
 * Header row above substitutions in a lineup; with darkMode the background uses the dark
 * background color and the label light text, otherwise the header background with dark text.
 */
package lineup

import androidx.core.content.ContextCompat
import com.xwray.groupie.GroupieViewHolder
import binding.SubstitutionHeaderBinding
import app.nav.ColorRes2
import app.recycler.ListItem
import resources.Layouts

/**
 * darkMode defaults to false, so a header built without arguments uses the light scheme.
 */
data class PlayerSubstitutionHeader(private val darkMode: Boolean = false) : ListItem() {
    override fun getLayout(): Int =
        Layouts.item_player_substitution_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(SubstitutionHeaderBinding.bind(viewHolder.itemView)) {
            root.setBackgroundResource(if (darkMode) ColorRes2.background_dark else ColorRes2.background_header)
            label.setTextColor(ContextCompat.getColor(root.context, if (darkMode) ColorRes2.light else ColorRes2.dark))
        }
    }
}
