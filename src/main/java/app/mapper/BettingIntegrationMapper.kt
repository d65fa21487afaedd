/*
 * Builds a BettingIntegrationEntity from a BettingIntegration, passing oddsDisplay through and
 * delegating image, season and disclaimer conversion to injected mappers.
 */
package app.mapper

import javax.inject.Inject

import app.model2.BettingIntegrationEntity
import app.result2.Mapper
import app.result2.Maybe
import au.com.norvilio.data.models.BettingIntegration

class BettingIntegrationMapper @Inject constructor(
		private val bettingIntegrationImageEntityMapper: ImageMapper,
		private val oddsEntityMapper: OddsMapper,
		private val bettingSeasonMapper: BettingSeasonMapper) : Mapper<BettingIntegration, BettingIntegrationEntity>() {

	override fun mapItem(from: BettingIntegration) = from.run {
		// competitionSeason is wrapped in Maybe and mapped as a list, and a null result value
		// becomes an empty list; the odds mapper pairs the disclaimer text with targetUrl.
		BettingIntegrationEntity(
				oddsDisplay,
				image.run(bettingIntegrationImageEntityMapper::map),
				Maybe(competitionSeason).run((bettingSeasonMapper::mapResultList)).value ?: emptyList(),
				disclaimerText.run { oddsEntityMapper.createPair(this, targetUrl) }
		)
	}

}
