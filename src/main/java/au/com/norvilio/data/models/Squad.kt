/*
 * Value record of four string fields, none of which accepts null.
 */
package au.com.norvilio.data.models

data class Squad (
    val label: String,
    val seasonId: String,
    val competitionId: String,
    val teamId: String
)
