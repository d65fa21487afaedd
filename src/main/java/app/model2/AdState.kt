/*
 * Ad state: idle, or a valid ad unit whose adult-ads flag stays mutable.
 */
package app.model2

sealed class AdState {
    object Idle : AdState()
    data class Valid(
        val adUnit: String,
        var showAdultAds: Boolean = false
    ) : AdState()
}
