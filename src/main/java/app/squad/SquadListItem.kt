/*
 * Holds a nested carousel of squad players, with Men and U23 tab buttons, in one list row.
 * setPlayers stores both lists and the click callback, and bind attaches this item's own inner
 * adapter. rebuildItems fills that adapter from the list for the selected group. A tab click
 * changes the selection and calls notifyChanged, which makes the outer adapter bind again, repaint
 * the buttons and swap the inner list.
 */
package app.squad

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model2.PlayerEntity
import app.recycler.ListItem
import app.recyclerview.decoration.BackgroundDecoration
import app.resources.ResourceIdsSecondary
import app.ui.binding.RecyclerWithButtonsBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

class SquadListItem : ListItem() {

	/**
	 * One inner adapter is kept for this item's whole life and reused on every bind.
	 */
	private val adapter = GroupAdapter<GroupieViewHolder>()
	private var menPlayers: List<PlayerEntity> = emptyList()
	private var u23Players: List<PlayerEntity> = emptyList()
	private var selectedGroup: SquadGroup = SquadGroup.Men
	private var onPlayerClick: (Item<*>) -> Unit = {}

	fun getSelectedValue(): Int = selectedGroup.value

	fun setPlayers(
		newMen: List<PlayerEntity>,
		newU23: List<PlayerEntity>,
		onClick: (Item<*>) -> Unit
	) {
		// A different squad resets the selection to the Men tab
		val previous = menPlayers.firstOrNull()?.id != newMen.firstOrNull()?.id
		menPlayers = newMen
		u23Players = newU23
		onPlayerClick = onClick
		// Both branches rebuild. The first also calls selectGroup, which notifies only when the
		// tab was not already Men.
		if (previous) {
			selectGroup(SquadGroup.Men)
			rebuildItems()
		} else {
			rebuildItems()
		}
	}

	override fun bind(viewHolder: GroupieViewHolder, position: Int) {
		val binding = RecyclerWithButtonsBinding.bind(viewHolder.itemView)

		with(binding.recyclerView) {
			// The identity check stops the click listener and BackgroundDecoration from being
			// added again on each bind. Without it, every rebind would stack one more decoration.
			if (this.adapter != this@SquadListItem.adapter) {
				this.adapter = this@SquadListItem.adapter
				this@SquadListItem.adapter.setOnItemClickListener { item, view -> onPlayerClicked(this@SquadListItem, item, view) }
				addItemDecoration(BackgroundDecoration())
			}
		}

		binding.primaryButton.setOnClickListener { view -> onMenTabClicked(this@SquadListItem, view) }
		binding.secondaryButton.setOnClickListener { view -> onU23TabClicked(this@SquadListItem, view) }

		binding.primaryButton.isSelected = selectedGroup == SquadGroup.Men
		binding.secondaryButton.isSelected = selectedGroup == SquadGroup.U23

		// Rebuilding on bind makes the carousel match the selection after a tab click has
		// triggered a rebind.
		rebuildItems()
	}

	override fun getLayout(): Int {
		return ResourceIdsSecondary.squadListLayout
	}

	/**
	 * Any two instances count as the same row, so the outer list keeps one slot for the carousel
	 * and only rebinds it.
	 */
	override fun isSameAs(other: Item<*>): Boolean {
		return other is SquadListItem
	}

	private fun selectGroup(group: SquadGroup) {
		// Tapping the tab that is already active returns early and causes no rebind.
		if (selectedGroup == group) return
		selectedGroup = group
		notifyChanged()
	}

	private fun rebuildItems() {
		when (selectedGroup) {
			SquadGroup.Men -> adapter.update(menPlayers.map { CarouselSquadPlayerItem(it) })
			SquadGroup.U23 -> adapter.update(u23Players.map { CarouselSquadPlayerItem(it) })
		}
	}

	companion object {
		/**
		 * getSelectedValue exposes these values: 0 for Men and 1 for U23.
		 */
		private enum class SquadGroup(val value: Int) {
			Men(0),
			U23(1)
		}

		private fun onPlayerClicked(owner: SquadListItem, item: Item<*>, view: View) {
			owner.onPlayerClick(item)
		}

		private fun onMenTabClicked(owner: SquadListItem, view: View) {
			owner.selectGroup(SquadGroup.Men)
		}

		private fun onU23TabClicked(owner: SquadListItem, view: View) {
			owner.selectGroup(SquadGroup.U23)
		}
	}
}
