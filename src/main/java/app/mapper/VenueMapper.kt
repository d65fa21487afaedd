/*
 * Copies a Venue into a VenueEntity, replacing a null name with an empty string while shortName
 * and city pass through unchanged.
 */
package app.mapper

import javax.inject.Inject

import app.model2.VenueEntity
import app.result2.ResultMapper
import au.com.norvilio.data.models.Venue

/**
 * {@link Venue} to {@link VenueEntity}
 */
class VenueMapper @Inject constructor() : ResultMapper<Venue, VenueEntity>() {
    override fun mapItem(from: Venue): VenueEntity =
        VenueEntity(from.name.orEmpty(), from.shortName, from.city)
}
