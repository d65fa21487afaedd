/*
 * Immutable value holding an active season's id, competition id and competition short name.
 */
package app.model2

data class ActiveSeasonEntity(
        val id: Long,
        val competitionId: Long,
        val competitionShortName: String
)
