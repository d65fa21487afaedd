package app.ui.extensions2

import android.view.View

// The player screens' short forms of the visibility helpers.

fun View.gone(gone: Boolean = true) = setGone(gone)

fun View.visible(visible: Boolean = true) = setVisible(visible)

fun View.invisible(invisible: Boolean = true) = setInvisible(invisible)

fun View.showView() = setVisible(true)

fun View.hideView() = setGone(true)
