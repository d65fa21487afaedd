/*
 * Match periods, each able to format a minute for display.
 */
package app.match.model

enum class Period {
    FIRSTHALF,
    SECONDHALF,
    EXTRAFIRSTHALF,
    EXTRASECONDHALF,
    UNKNOWN;

    fun getStringFormat(minute: Int): String {
        // Minutes past the period's end show as added time, e.g. SECONDHALF with 93 gives 90'(+3),
        // while 90 gives 90'.
        fun format(i: Int) = if (minute > i) "$i'(+${minute - i})" else "$minute'"
        return when (this) {
            FIRSTHALF -> format(45)
            SECONDHALF -> format(90)
            EXTRAFIRSTHALF -> format(105)
            EXTRASECONDHALF -> format(120)
            else -> "$minute'"
        }
    }
}
