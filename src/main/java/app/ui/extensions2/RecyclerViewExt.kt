/*
 * Groupie helpers for RecyclerView. They find an item's group, which needs a GroupAdapter, or the
 * item bound to a child view, which needs a GroupieViewHolder. They also update adapters and
 * sections with null groups removed.
 */
package app.ui.extensions2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section

/**
 * A null item, a non-GroupAdapter adapter or an IndexOutOfBoundsException from the lookup all give null.
 */
fun RecyclerView.findGroupForItem(item: Item<*>?): Group? = try {
	item?.let {
		adapterOrNull?.getGroup(it)
	}
} catch (e: IndexOutOfBoundsException) {
	null
}

/**
 * The index counts attached child views, not adapter positions, and an out-of-range index gives a
 * null item.
 */
fun RecyclerView.getItemAt(index: Int) = getItemForView(getChildAt(index))

fun RecyclerView.getItemForView(childView: View?) = childView?.let { view ->
	(getChildViewHolder(view) as? GroupieViewHolder)?.item
}

val RecyclerView.adapterOrNull: GroupAdapter<*>? get() = adapter as? GroupAdapter<*>

fun Section.setSelectable() = apply { setHideWhenEmpty(true) }

/**
 * update replaces the current groups with the non-null arguments, so a call with no groups clears
 * them.
 */
fun GroupAdapter<*>.addGroups(vararg group: Group?) = update(group.filterNotNull())

fun Section.addGroupsToExpandable(vararg group: Group?) = update(group.filterNotNull())
