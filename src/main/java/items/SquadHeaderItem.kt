/*
 * Labels a squad section with a player position. The four known positions use string resources,
 * and an unknown position shows its own name.
 */
package items

import com.xwray.groupie.GroupieViewHolder
import app.match.model.PlayerPosition
import app.recycler.ListItem
import app.resources.R
import app.ui.binding.TextOnlyBinding2

data class SquadHeaderItem(private val playerPosition: PlayerPosition) : ListItem() {

    /**
     * The id is the data class hash, which depends only on playerPosition, so headers for equal
     * positions share an id.
     */
    override fun getId(): Long =
        hashCode().toLong()

    override fun bind(viewHolder: GroupieViewHolder, pos: Int) {
        val binding = TextOnlyBinding2.bind(viewHolder.itemView)
        val label = binding.label
        with(label) {
            text = when (playerPosition) {
                is PlayerPosition.GoalKeeper -> binding.root.context.getString(R.string.goalkeeper)
                is PlayerPosition.Defender -> binding.root.context.getString(R.string.defender)
                is PlayerPosition.Midfielder -> binding.root.context.getString(R.string.midfielder)
                is PlayerPosition.Forward -> binding.root.context.getString(R.string.forward)
                is PlayerPosition.Unknown -> playerPosition.name
            }
        }
    }

    override fun getLayout(): Int =
        R.layout.item_squad_header
}
