/*
 * Immutable holder of disclaimer text, odds flag, image, target URL and season list.
 */
package au.com.norvilio.data.models

data class BettingIntegration(
    val disclaimerText: String,
    val oddsDisplay: Boolean,
    val image: BettingIntegrationImage,
    val targetUrl: String,
    val competitionSeason: List<BettingEnabledSeason>
)
