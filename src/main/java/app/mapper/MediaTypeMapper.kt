/*
 * Turns free-text media types into a ContentType by upper-casing the text and matching a constant
 * name, so "video" is looked up as VIDEO. Null or unmatched text gives UNKNOWN.
 */
package app.mapper

import javax.inject.Inject

import app.logging.Logger
import app.model2.ContentType
import app.result2.Mapper

class MediaTypeMapper @Inject constructor(): Mapper<String?, ContentType>() {
    override fun mapItem(type: String?): ContentType {
        return try {
            type?.uppercase()?.let { ContentType.valueOf(it) }
                    ?: ContentType.UNKNOWN
        } catch (e: IllegalArgumentException) {
            Logger.d(e, "Unknown Media Type")
            ContentType.UNKNOWN
        }
    }
}
