/*
 * Image URL with the width and height used for the betting integration.
 */
package app.model2

data class BettingIntegrationImageEntity(
    val url: String,
    val width: Int,
    val height: Int
)
