/*
 * One promo entry: nullable title and type, with required params and image.
 */
package au.com.norvilio.data.models

data class PromoItem(
    val title: String?,
    val type: String?,
    val params: PromoParams,
    val image: Image
)
