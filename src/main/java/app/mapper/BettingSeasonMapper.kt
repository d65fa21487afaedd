/*
 * Converts a BettingEnabledSeason into an OddsProvider.
 */
package app.mapper

import javax.inject.Inject

import app.model2.OddsProvider
import app.result2.ResultMapper
import au.com.norvilio.data.models.BettingEnabledSeason

class BettingSeasonMapper @Inject constructor() : ResultMapper<BettingEnabledSeason, OddsProvider>() {

    /**
     * A missing competition or season becomes 0L, so the resulting OddsProvider never holds null.
     */
    override fun mapItem(from: BettingEnabledSeason) =
        OddsProvider(
            competition = from.competition ?: 0L,
            season = from.season ?: 0L
        )
}
