/*
 * Turns a possibly null Season into a SeasonEntity, using 0 for a missing id and empty strings for
 * a missing uuid, name or shortName.
 */
package app.mapper

import javax.inject.Inject

import app.model2.SeasonEntity
import app.result2.NullableMapper
import au.com.norvilio.data.models.Season

class SeasonEntityMapper @Inject constructor() : NullableMapper<Season, SeasonEntity>() {

		override fun mapItem(from: Season?) = from.run {
				SeasonEntity(
						this?.id ?: 0,
						this?.uuid.orEmpty(),
						this?.name.orEmpty(),
						this?.shortName.orEmpty()
				)
		}

}
