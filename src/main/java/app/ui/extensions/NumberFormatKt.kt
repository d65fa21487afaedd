/*
 * Formats a number with the given or default locale format.
 */
package app.ui.extensions

import java.text.NumberFormat

fun Number.formatNumber(numberFormat: NumberFormat = NumberFormat.getNumberInstance()): String {
    // Only Float becomes a percentage: in an English locale 12.5f gives "12.5%".
    return if (this is Float) {
        "${numberFormat.format(this)}%"
    } else {
        numberFormat.format(this)
    }
}
