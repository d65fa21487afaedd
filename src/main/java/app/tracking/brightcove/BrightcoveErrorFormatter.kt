/*
 * Builds one diagnostic line from a Brightcove error event's property map, using its code,
 * message, video and source.
 */
package app.tracking.brightcove

import com.brightcove.player.event.Event
import com.brightcove.player.model.Source
import com.brightcove.player.model.Video

class BrightcoveErrorFormatter {
	fun formatError(errorEvent: Event): String {
		// A missing error_code gives an empty string, but a present non-String value gives null,
		// which prints as "null".
		val errorCode = if (errorEvent.properties.containsKey("error_code"))
			errorEvent.properties["error_code"] as? String
		else ""

		// errorMessage is preferred, and message is used when it is absent or not a String.
		val errorMessage = errorEvent.properties["errorMessage"] as? String
			?: errorEvent.properties["message"] as? String
		val video = errorEvent.properties["video"] as? Video
		val source = errorEvent.properties["source"] as? Source

		val videoId = video?.id
		val videoName = video?.name

		return "Error $errorCode || id: $videoId, name: $videoName, source: $source || msg: {$errorMessage}"
	}

	companion object
}
