/*
 * Holds betting display data: an odds flag, an image, a provider list and optional match odds
 * details.
 */
package app.model2

import app.model.MatchContent

data class BettingIntegrationEntity(
    val oddsDisplay: Boolean,
    val image: BettingIntegrationImageEntity,
    val bettingEnabledSeasons: List<OddsProvider>,
    val oddsDetails: MatchContent.Details?
)
