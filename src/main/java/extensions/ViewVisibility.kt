package extensions

import android.view.View

// The live player's forms of showing and hiding a view.

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
