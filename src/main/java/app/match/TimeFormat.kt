/*
 * Lists three display choices: date with time, date only, or time only.
 */
package app.match

enum class TimeFormat {
    DATE_TIME,
    DATE,
    TIME
}
