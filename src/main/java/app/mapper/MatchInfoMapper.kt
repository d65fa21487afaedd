/*
 * Translates a match's period string and elapsed minute into a MatchTime state, covering breaks,
 * full time, Delayed for shootouts, and InPlay for playing periods.
 */
package app.mapper

import javax.inject.Inject

import app.match.MatchTime
import app.match.MatchTime.Delayed
import app.match.MatchTime.FullTime
import app.match.MatchTime.HalfTimeBreak
import app.match.MatchTime.InPlay
import app.result2.Mapper
import au.com.norvilio.data.models.MatchInfo
import kotlin.math.max
import kotlin.math.min

class MatchInfoMapper @Inject constructor() : Mapper<MatchInfo?, MatchTime>() {

	override fun mapItem(from: MatchInfo?): MatchTime {
		// Each playing period caps the minute at that period's regulation end and passes the
		// minutes beyond it as the second argument, so FirstHalf at 47 gives InPlay(45, 2). A null
		// time counts as 0, and an unknown or null period gives InPlay with only the raw minute.
		return when(from?.period) {
			"FullTime90" -> FullTime
			"FirstHalf" -> from?.time.run { this ?: 0 }.run { InPlay(min(this, 45), max(this - 45, 0)) }
			"HalfTime" -> HalfTimeBreak
			"SecondHalf" -> from?.time.run { this ?: 0 }.run { InPlay(min(this, 90), max(this - 90, 0)) }
			"ExtraFirstHalf" -> from?.time.run { this ?: 0 }.run { InPlay(min(this, 105), max(this - 105, 0)) }
			"ExtraHalfTime" -> HalfTimeBreak
			"ExtraSecondHalf" -> from?.time.run { this ?: 0 }.run { InPlay(min(this, 120), max(this - 120, 0)) }
			"ShootOut", "FullTimePens" -> Delayed
			else -> InPlay(from?.time.run { this ?: 0 })
		}
	}

}
