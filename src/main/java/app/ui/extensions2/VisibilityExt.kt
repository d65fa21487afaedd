package app.ui.extensions2

import android.view.View

/** The call form of the visibility extensions, as the ladder rows write them. */
fun setVisible(view: View) = view.setVisible()

fun setGone(view: View) = view.setGone()

fun setInvisible(view: View, invisible: Boolean) = view.setInvisible(invisible)

/** Shows a view, or every view a ConstraintLayout Group references. */
fun View.showGroup() {
    visibility = View.VISIBLE
}

fun View.hideGroup() {
    visibility = View.GONE
}

fun View.setShown() = setVisible(true)

fun View.setHidden() = setGone(true)
