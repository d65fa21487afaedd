/*
 * Venue name, with a short name and a city that may each be null.
 */
package app.model2

data class VenueEntity(
    val name: String,
    val shortName: String?,
    val city: String?
)
