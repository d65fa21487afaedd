/*
 * Copies the five commentary, statistics and lineup fields of a MatchCentre into a
 * MatchCentreEntity in the same order, without conversion.
 */
package app.mapper

import javax.inject.Inject

import app.match.MatchCentreEntity
import app.result2.Mapper
import au.com.norvilio.data.models.MatchCentre

class MatchCentreMapper @Inject constructor() : Mapper<MatchCentre, MatchCentreEntity>() {

		override fun mapItem(from: MatchCentre) = from.run {
				MatchCentreEntity(
						commentaryManual,
						commentaryAuto,
						playerStats,
						teamStats,
						teamLineups
				)
		}

}
