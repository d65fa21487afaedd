/*
 * Turns a list of tags into a TagEntity by finding the first football item in the stored app
 * config whose name, publisher or short name matches a tag. The config is read once, blocking,
 * when the mapper is built. Each item is then paired with precomputed spellings in footballMaps,
 * so a lookup only intersects lists. If nothing matches, or the config read failed, the result is
 * a "featured" tag with id 0 and the default color.
 */
package app.mapper

import javax.inject.Inject

import app.model2.AppConfigEntity
import app.model2.FootballEntity
import app.model2.TagEntity
import app.result2.Mapper
import app.result2.Result
import java.util.Locale
import app.datastore.AppConfigLocalDataStore

class FootballMapper @Inject constructor(
    appConfigLocalDataStore: AppConfigLocalDataStore,
) : Mapper<Any?, Any?>() {

    /**
     * Pairs a football item with every spelling of its texts that counts as a match.
     */
    private data class FootballMap(
        val entity: FootballEntity,
        val possibleTags: List<String>
    )

    /**
     * blockingGet holds the constructing thread until the config arrives. The unchecked cast
     * assumes the data store emits a Result of AppConfigEntity.
     */
    @Suppress("UNCHECKED_CAST")
    private val resultState =
        (appConfigLocalDataStore.getAppConfig().blockingGet() as Result<AppConfigEntity>)
    /**
     * A failed config read leaves this list empty, so every lookup falls back to the featured tag.
     */
    private val footballMaps: List<FootballMap> = when (resultState) {
        is Result.Success -> {
            resultState.data.footballItems.map { item ->
                FootballMap(
                    entity = item,
                    possibleTags = tagVariants(item.name) + tagVariants(item.publisher) + tagVariants(
                        item.shortName
                    )
                )
            }
        }

        is Result.Failure -> emptyList()
    }

    /**
     * from must be a List of String or null; any other type throws ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun mapItem(from: Any?): Any? {
        return findMapForTags(from as List<String>?)
    }

    fun findMapForTags(tags: List<String>?): TagEntity {
        // Item order settles ties: the first item that shares at least one exact string with tags
        // wins. Null tags act as an empty list and match nothing.
        val match = footballMaps.firstOrNull { entry ->
            entry.possibleTags.intersect(tags.orEmpty()).isNotEmpty()
        }

        val tagEntity = TagEntity(
            contentId = match?.entity?.id ?: 0L,
            value = match?.entity?.shortName ?: "featured",
            color = match?.entity?.color?.let { parseColorOrDefault(it) } ?: defaultColor
        )
        return tagEntity
    }

    /**
     * Builds the same TagEntity as findMapForTags from an item already chosen; a null item gives
     * the featured fallback.
     */
    fun toDisplayModel(entity: FootballEntity?): TagEntity {
        return TagEntity(
            contentId = entity?.id ?: 0L,
            value = entity?.shortName ?: "featured",
            color = entity?.color?.let { parseColorOrDefault(it) } ?: defaultColor
        )
    }

    // Case, whitespace and hyphen variants of a value, used to match incoming tags.
    private fun tagVariants(value: String): List<String> {
        // For "Foo-Bar" the four casings are "Foo-Bar", "foo-bar", "FOO-BAR" and "Foo-Bar". Each
        // casing expands to itself, its trimmed form, hyphens as spaces and hyphens removed, which
        // gives sixteen entries with duplicates kept.
        return arrayOf(
            value,
            value.lowercase(Locale.getDefault()),
            value.uppercase(Locale.getDefault()),
            value.replaceFirstChar { it.uppercase() }
        ).asList().map { entry ->
            val trimmed = entry.trim()
            listOf(
                entry,
                trimmed,
                entry.replace("-", " "),
                entry.replace("-", "")
            )
        }.flatten()
    }

    private fun parseColorOrDefault(color: String): Int {
        // parseColor throws IllegalArgumentException for an unknown format, and that case returns
        // the default color so the lookup does not fail.
        return try {
            android.graphics.Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }

    companion object {
        /**
         * Parsed once for the class and used whenever a color is missing or invalid.
         */
        private val defaultColor = android.graphics.Color.parseColor("#FECA04")
    }
}
