/*
 * Attaches the same click action to each view a constraint group references, skipping ids not
 * found.
 */
package app.ui.extensions

import android.view.View
import androidx.constraintlayout.widget.Group

fun Group.setClickListeners(listener: (() -> Unit)?) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)?.setOnClickListener {
            listener?.invoke()
        }
    }
}
