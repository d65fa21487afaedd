/*
 * Immutable parameters for a promo item; its Int id becomes the item's Long id.
 */
package app.model2

data class PromoParamsEntity(
        val id: Int,
        val url: String,
        val heading: String,
        val tab: String
)
