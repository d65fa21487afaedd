/*
 * Describes one round with dates kept as raw strings, all fields nullable.
 */
package au.com.norvilio.data.models

data class Round(
    val number: Int?,
    val name: String?,
    val abbr: String?,
    val startDate: String?,
    val endDate: String?
)
