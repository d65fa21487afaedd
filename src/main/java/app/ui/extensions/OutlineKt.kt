package app.ui.extensions

import ng.d_2
import ng.g_2

fun d_2.applyRoundedOutline(): d_2 {
    a(g_2(context))
        .b(5f)
        .e(true)
    // Clip content to the outline set above so it is drawn inside that shape.
    clipToOutline = true
    return this
}
