package app.mapper

import app.match.MatchCentreEntity
import app.result2.Mapper
import au.com.norvilio.data.models.MatchCentre

class MatchCentreMapper() : Mapper<MatchCentre, MatchCentreEntity>() {

		/**
		 * Arguments are positional, so their order must match the MatchCentreEntity constructor.
		 */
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
