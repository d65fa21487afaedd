package viewutils

import android.widget.TextView

/** The gap between a pill's icon and its label: the label's start padding, in pixels. */
fun TextView.setLabelPadding(padding: Int) {
    setPaddingRelative(padding, paddingTop, paddingEnd, paddingBottom)
}
