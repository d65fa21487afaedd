/*
 * Holds a promo's parameters: a required integer id plus nullable url, heading and tab.
 */
package au.com.norvilio.data.models

data class PromoParams(
    val id: Int,
    val url: String?,
    val heading: String?,
    val tab: String?
)
