/*
 * Looks up a team colour from text. At construction it blocks on the locally stored app config and
 * builds one map that pairs many spellings of each football item's name, publisher and short name
 * with that item's colour. A failed config leaves the map empty. Lookups return the first matching
 * key with its parsed colour, or the featured pair.
 */
package app.mapper

import javax.inject.Inject

import android.graphics.Color
import app.datastore.AppConfigLocalDataStore
import app.model2.AppConfigEntity
import app.result2.Result
import app.result2.ResultMapper

class TeamColorMapper @Inject constructor(
        appConfigLocalDataStore: AppConfigLocalDataStore
) : ResultMapper<List<String>, Pair<String, Int>>() {

    private val configState = appConfigLocalDataStore.getAppConfig().blockingGet() as Result<AppConfigEntity>

    /**
     * toMap keeps the last colour for a spelling shared by several items. It also keeps insertion
     * order, which mapItem's search relies on.
     */
    private val colorsByKey = when (configState) {
        is Result.Success -> configState.data.run {
            footballItems.map { football ->
                expandVariants(football.name, football.color) +
                        expandVariants(football.publisher, football.color) +
                        expandVariants(football.shortName, football.color)
            }.flatten().distinct().toMap()
        }
        is Result.Failure -> emptyMap()
    }

    private fun parseColorOrDefault(key: String) =
            try {
                Color.parseColor(colorsByKey[key])
            } catch (
                    e: IllegalArgumentException
            ) {
                DEFAULT_COLOR
            }

    // Pairs every case, trim and hyphen spelling of the name with the color.
    private fun expandVariants(variant: String, color: String): List<Pair<String, String>> {
        // For example, "Man-City" yields 16 pairs, among them "man city", "MANCITY" and "Man
        // City". The repeats are removed later by distinct.
        return listOf(variant, variant.lowercase(), variant.uppercase(), variant.replaceFirstChar { it.uppercase() })
                .map { variant ->
                    listOf(
                            variant,
                            variant.trim(),
                            variant.replace("-", " "),
                            variant.replace("-", "")
                    )
                }
                .flatten()
                .map { it to color }
    }

    fun findColorFor(from: String) =
            mapItem(listOf(from))

    override fun mapItem(from: List<String>): Pair<String, Int> {
        // Keys match by substring, so the first key in map order that appears inside any input
        // string wins. For example, "Man City vs Spurs" contains "Man City".
        val key = colorsByKey.keys.firstOrNull { key ->
            from.any { it.contains(key) }
        }
        return key?.let { it to parseColorOrDefault(it) } ?: FEATURED_COLOR
    }

    companion object {
        private val DEFAULT_COLOR = Color.parseColor("#046A38")

        private val FEATURED_COLOR = "featured" to DEFAULT_COLOR
    }
}
