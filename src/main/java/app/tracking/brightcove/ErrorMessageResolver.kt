/*
 * Maps a Brightcove error event to a user-facing string resource.
 */
package app.tracking.brightcove

import android.content.Context
import app.resources.R_string
import com.brightcove.player.event.Event
import com.google.android.exoplayer2.upstream.HttpDataSource

class ErrorMessageResolver {
	fun resolveErrorMessage(context: Context, errorEvent: Event): String {
		val error = errorEvent.properties["error"] as? Throwable
		val errorSubcode = errorEvent.properties["error_subcode"] as? String
		return context.getString(
			if (error is HttpDataSource.HttpDataSourceException) {
				R_string.network_error
			} else {
				if (errorSubcode == "CLIENT_GEO") {
					R_string.geo_blocked_error
				} else {
					R_string.generic_error
				}
			}
		)
	}

	companion object
}
