/*
 * Maps a navigation string to a NavigationType by exact, case-sensitive match.
 */
package app.mapper

import javax.inject.Inject

import app.model2.NavigationType
import app.result2.Mapper

/**
 * String to {@link NavigationType}
 */
class ScreenTypeMapper @Inject constructor() : Mapper<String?, NavigationType>() {
    /**
     * Null and unrecognised strings both fall back to NavigationTypeSecond, the same value that
     * "external" gives.
     */
    override fun mapItem(s: String?): NavigationType =
        when(s) {
            "screen" -> NavigationType.NavigationTypeFirst
            "external" -> NavigationType.NavigationTypeSecond
            "internal" -> NavigationType.NavigationTypeThird
            else -> NavigationType.NavigationTypeSecond // default to external
        }
}
