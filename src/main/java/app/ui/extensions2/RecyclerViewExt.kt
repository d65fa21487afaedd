package app.ui.extensions2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import yf.c
import yf.d_2
import yf.g_2
import yf.h_2
import yf.l_2

/**
 * A null item, a non-d_2 adapter or an IndexOutOfBoundsException from the lookup all give null.
 */
fun RecyclerView.findGroupForItem(item: h_2<*>?): c? = try {
	item?.let {
		adapterOrNull?.k(it)
	}
} catch (e: IndexOutOfBoundsException) {
	null
}

/**
 * An index outside the attached children gives a null view, and so null.
 */
fun RecyclerView.getItemAt(index: Int) = getItemForView(getChildAt(index))

fun RecyclerView.getItemForView(childView: View?) = childView?.let { view ->
	(getChildViewHolder(view) as? g_2)?.e()
}

val RecyclerView.adapterOrNull: d_2<*>? get() = adapter as? d_2<*>

fun l_2.setSelectable() = apply { V(true) }

fun d_2<*>.addGroups(vararg group: c) = A(group.asList())

fun l_2.addGroupsToExpandable(vararg group: c) = Z(group.asList())
