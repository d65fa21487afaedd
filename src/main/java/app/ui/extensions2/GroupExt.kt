package app.ui.extensions2

import android.view.View
import androidx.constraintlayout.widget.Group

/** Shows every view the group references. */
fun Group.showGroup() {
    visibility = View.VISIBLE
}

/** Hides every view the group references, giving up their space. */
fun Group.hideGroup() {
    visibility = View.GONE
}
