package app.ui.extensions2

import android.view.View

fun View.setShown() = setVisible(true)

fun View.setHidden() = setGone(true)
