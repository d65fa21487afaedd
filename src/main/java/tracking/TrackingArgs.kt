package tracking

import app.match.TrackingEntity
import com.google.gson.Gson

/**
 * The analytics values a stream carries as JSON (a TrackingEntity): its title and short title, in
 * that order. Values that are not such JSON give no arguments.
 */
fun toTrackingArgs(trackingValues: String): Array<String> {
    val entity = runCatching { Gson().fromJson(trackingValues, TrackingEntity::class.java) }.getOrNull()
        ?: return emptyArray()
    return arrayOf(entity.title, entity.titleShort)
}
