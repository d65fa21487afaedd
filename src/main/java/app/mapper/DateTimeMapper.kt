package app.mapper

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

/**
 * Reads the API's dates (ISO 8601 by default, or the given pattern) and formats dates back.
 */
class DateTimeMapper(private val pattern: String? = null) {

    private val parser = pattern?.let { DateTimeFormat.forPattern(it) } ?: ISODateTimeFormat.dateTimeParser().withOffsetParsed()

    /** Null when the text can't be read as a date. */
    fun parse(text: String): DateTime? = try {
        parser.parseDateTime(text)
    } catch (e: IllegalArgumentException) {
        null
    }

    fun formatDate(dateTime: DateTime, format: String = pattern ?: "yyyy-MM-dd'T'HH:mm:ssZZ"): String =
        dateTime.toString(format)
}
