/*
 * Wraps a nullable list of PromoItem, where null and empty are different states.
 */
package au.com.norvilio.data.models

data class Promo(
    val items: List<PromoItem>?
)
