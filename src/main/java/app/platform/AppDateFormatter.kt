/*
 * Formats Joda-Time dates, instants, durations and periods into display strings: fixed-pattern
 * printers, clock layouts chosen by the device's 24-hour setting, mm:ss or h:mm:ss counters, and
 * relative phrases. The relative-time methods measure against DateTime.now(), turn the gap into a
 * Period and hand it to periodToText. That method names one rounded unit, with the unit words
 * taken from Joda's bundled locale messages. When it returns null, the caller's default text is
 * shown.
 */
package app.platform

import android.content.Context
import android.text.format.DateFormat
import app.nav.ResourceIds
import java.util.Locale
import java.util.ResourceBundle
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder
import org.joda.time.Duration
import org.joda.time.Instant
import org.joda.time.Minutes

object AppDateFormatter {
    private val shortDateFormatter = DateTimeFormat.forPattern("MMM dd, YYYY")

    /**
     * Builds a formatter that prints only the field already appended to builder, followed by the
     * locale's singular or plural word. The word is looked up under the key PeriodFormat.<unit> in
     * Joda's messages bundle for the default locale. Each use in periodToText passes a fresh
     * builder.
     */
    private fun createPeriodFormatter(builder: PeriodFormatterBuilder, singular: String, plural: String): PeriodFormatter {
        val messages = ResourceBundle.getBundle("org.joda.time.format.messages", Locale.getDefault())

        val periodFormat = builder.appendSuffix(messages.getString("PeriodFormat." + singular), messages.getString("PeriodFormat." + plural)).toFormatter()
        return periodFormat
    }

    fun formatMillis(millis: Long): String {
        // Integer division drops the remainder, so 1999 ms shows as 00:01.
        return formatSeconds(millis / DateTimeConstants.MILLIS_PER_SECOND)
    }

    /**
     * Splits seconds into clock fields, e.g. 3725 gives 1 h, 2 min, 5 s and prints "1:02:05",
     * while 125 prints "02:05". Hours wrap modulo 24, so 90000 s (25 h) shows as "1:00:00".
     */
    fun formatSeconds(totalSeconds: Long): String {
        val seconds = totalSeconds % DateTimeConstants.SECONDS_PER_MINUTE
        val minutes = totalSeconds / DateTimeConstants.SECONDS_PER_MINUTE % DateTimeConstants.SECONDS_PER_MINUTE
        val hours = totalSeconds / DateTimeConstants.SECONDS_PER_HOUR % DateTimeConstants.HOURS_PER_DAY

        return if (hours == 0L) {
            String.format("%02d:%02d", minutes, seconds)
        } else {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        }
    }

    fun formatLongDate(dateTime: DateTime): String {
        return longDate.print(dateTime)
    }

    fun formatLongDateTime(dateTime: DateTime, context: Context): String {
        // Picks the 24-hour or 12-hour layout from the device's time setting in context;
        // formatTime and formatShortDateTime use the same rule.
        return if (DateFormat.is24HourFormat(context)) longDateTime24h.print(dateTime) else longDateTime12h.print(dateTime)
    }

    fun formatShortDate(dateTime: DateTime): String {
        return shortDate.print(dateTime)
    }

    fun formatTime(dateTime: DateTime, context: Context): String {
        return if (DateFormat.is24HourFormat(context)) time24h.print(dateTime) else time12h.print(dateTime)
    }

    fun formatSlashDate(date: DateTime): String {
        return shortSlashDate.print(date)
    }

    fun formatShortDateTime(dateTime: DateTime, context: Context): String {
        return if (DateFormat.is24HourFormat(context)) shortDateTime24h.print(dateTime) else shortDateTime12h.print(dateTime)
    }

    /**
     * Dates at least one whole day in the past print as an absolute short date. Younger ones
     * become a phrase built from resource H around periodToText's rounded unit, e.g. 1 h 40 min
     * ago gives hours 1 and minutes 40 ≥ 30, so "2 hours". Future dates and gaps under a minute
     * make periodToText return null, so default is returned.
     */
    fun formatRelativeTime(context: Context, date: DateTime, default: String = context.getString(ResourceIds.y)): String {
        val now = DateTime.now()
        // The duration from date to now is positive when date is in the past. Its toPeriod() fills
        // only hours, minutes, seconds and milliseconds, so the day-and-larger branches of
        // periodToText are not reached from here.
        val diff = Duration(date, now)

        var text = default

        if (diff.standardDays > 0) {
            text = date.toString(shortDateFormatter)
        } else {
            val period = diff.toPeriod()
            val textualPeriod = periodToText(period)

            if (textualPeriod != null) {
                context.getString(ResourceIds.H, textualPeriod)?.let {
                    text = it
                }
            }
        }

        return text
    }

    fun formatInstantTime(instant: Instant): String {
        // Pattern kk counts hours 1–24, so the first hour of the day prints as 24, and stripping
        // "24:" leaves mm:ss. E.g. an instant 330000 ms after the epoch prints in UTC as
        // "24:05:30" and returns "05:30".
        return elapsedTimeFormat.print(instant).removePrefix("24:")
    }

    fun formatPeriodOrDefault(date: DateTime, default: String): String {
        // The period runs from now to date, so only future dates yield positive fields and a
        // phrase; past dates, or dates less than a minute ahead, return default.
        return with(DateTime.now()) {
            periodToText(Period(this, date)) ?: default
        }
    }

    fun formatRelativeSeconds(context: Context, time: Long, offset: Int): String {
        // Elapsed seconds are truncated; e.g. time − offset = 7500000 ms gives 7500 s and the
        // third branch, with 2 hours. Negative differences fall into the first branch.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time - offset)

        return when {
            seconds < 60 -> context.getString(ResourceIds.F, seconds)
            seconds < 3600 -> context.resources.getString(ResourceIds.B, (seconds / 60).toInt())
            else -> context.resources.getString(ResourceIds.x, (seconds / 3600).toInt())
        }
    }

    fun isOlderThan(matchStartDateTime: DateTime, threshold: Int = 10): Boolean {
        val currentDate = DateTime.now()
        // The count is positive when matchStartDateTime lies ahead of now, so the result is true
        // only when it is more than threshold whole minutes in the future. A past start gives a
        // negative count and false.
        val diff = Minutes.minutesBetween(currentDate, matchStartDateTime).minutes
        return diff > threshold
    }

    // Date formats
    private val shortDateTime12h = DateTimeFormat.forPattern("EEE, dd MMM YYYY, hh:mm a")
    /**
     * These properties are set when the object is initialized, before any method runs, so
     * declaring them below the methods is harmless.
     */
    private val shortDateTime24h = DateTimeFormat.forPattern("EEE, dd MMM YYYY, HH:mm")
    private val longDateTime12h = DateTimeFormat.forPattern("EEEE, dd MMMM YYYY, hh:mm a")
    private val longDateTime24h = DateTimeFormat.forPattern("EEEE, dd MMMM YYYY, HH:mm")
    private val shortDate = DateTimeFormat.forPattern("EEE, dd MMM YYYY")
    private val longDate = DateTimeFormat.forPattern("EEEE, dd MMMM YYYY")
    private val time12h = DateTimeFormat.forPattern("hh:mm a")
    private val time24h = DateTimeFormat.forPattern("HH:mm")
    private val elapsedTimeFormat = DateTimeFormat.forPattern("kk:mm:ss")
    private val slashDate = DateTimeFormat.forPattern("dd/MM/YYYY")
    private val dayMonthYear = DateTimeFormat.forPattern("dd MMMM YYYY")

    /**
     * Unpadded day and month with a two-digit year, e.g. day 5 of month 3 prints as 5/3/ followed
     * by the year's last two digits.
     */
    private val shortSlashDate = DateTimeFormat.forPattern("d/M/YY")

    // Describes the period in its largest non-zero unit, rounding up to the next unit where close enough
    private fun periodToText(period: Period): String? {
        // Fields are checked from years down to minutes, and the first positive one decides the
        // unit. Each formatter prints only its own field, so 1 year 3 months gives "1 year". A
        // period with only seconds, or with only zero or negative fields, returns null.
        if (period.years > 0) {
            // Years
            val timeFormatter = createPeriodFormatter(PeriodFormatterBuilder().appendYears(), "year", "years")

            // Six months or more round up, e.g. 2 years 8 months gives "3 years".
            return if (period.months >= 6) {
                period.plusYears(1).toString(timeFormatter)
            } else {
                period.toString(timeFormatter)
            }
        }

        if (period.months > 0) {
            val timeFormatter = createPeriodFormatter(PeriodFormatterBuilder().appendMonths(), "month", "months")

            // Half a year or more reads as a year: 7 months goes through plusYears(1) with a years
            // formatter and prints "1 year". Otherwise two weeks or more add a month, e.g. 2
            // months 2 weeks gives "3 months".
            return if (period.months >= 6) {
                val timeFormatter2 = createPeriodFormatter(PeriodFormatterBuilder().appendYears(), "year", "years")
                period.plusYears(1).toString(timeFormatter2)
            } else {
                if (period.weeks >= 2) {
                    period.plusMonths(1).toString(timeFormatter)
                } else {
                    period.toString(timeFormatter)
                }
            }
        }

        if (period.weeks > 0) {
            val timeFormatter = createPeriodFormatter(PeriodFormatterBuilder().appendWeeks(), "week", "weeks")

            // Two weeks or more read as one month more, e.g. 3 weeks gives months 0 + 1, so "1
            // month". Four extra days or more add a week.
            return if (period.weeks >= 2) {
                val timeFormatter2 = createPeriodFormatter(PeriodFormatterBuilder().appendMonths(), "month", "months")
                period.plusMonths(1).toString(timeFormatter2)
            } else {
                if (period.days >= 4) {
                    period.plusWeeks(1).toString(timeFormatter)
                } else {
                    period.toString(timeFormatter)
                }
            }
        }

        if (period.days > 0) {
            val timeFormatter = createPeriodFormatter(PeriodFormatterBuilder().appendDays(), "day", "days")

            // Four days or more read as a week: 5 days gives weeks 0 + 1, so "1 week". Twelve
            // hours or more add a day.
            return if (period.days >= 4) {
                val timeFormatter2 = createPeriodFormatter(PeriodFormatterBuilder().appendWeeks(), "week", "weeks")
                period.plusWeeks(1).toString(timeFormatter2)
            } else {
                if (period.hours >= 12) {
                    period.plusDays(1).toString(timeFormatter)
                } else {
                    period.toString(timeFormatter)
                }
            }
        }

        if (period.hours > 0) {
            val timeFormatter = createPeriodFormatter(PeriodFormatterBuilder().appendHours(), "hour", "hours")

            return if (period.hours >= 24) {
                val timeFormatter2 = createPeriodFormatter(PeriodFormatterBuilder().appendDays(), "day", "days")
                period.plusDays(1).toString(timeFormatter2)
            } else {
                // Thirty minutes or more round up an hour, e.g. 3 h 45 min gives "4 hours".
                if (period.minutes >= 30) {
                    period.plusHours(1).toString(timeFormatter)
                } else {
                    period.toString(timeFormatter)
                }
            }
        }

        if (period.minutes > 0) {
            val timeFormatter = createPeriodFormatter(PeriodFormatterBuilder().appendMinutes(), "minute", "minutes")

            return if (period.minutes >= 60) {
                val timeFormatter2 = createPeriodFormatter(PeriodFormatterBuilder().appendHours(), "hour", "hours")
                period.plusHours(1).toString(timeFormatter2)
            } else {
                // Thirty seconds or more round up a minute, e.g. 5 min 40 s gives "6 minutes".
                if (period.seconds >= 30) {
                    period.plusMinutes(1).toString(timeFormatter)
                } else {
                    period.toString(timeFormatter)
                }
            }
        }

        return null
    }
}
