/*
 * Immutable description of one video for tracking; title defaults to empty and isReplay to false.
 */
package app.tracking.brightcove

import com.conviva.api.ContentMetadata

data class BrightcoveContent (

	val videoId: String,

	val matchId: Long,
	val trackingValues: String,
	val type: ContentMetadata.StreamType,
	val title: String = "",
	val isReplay: Boolean = false

)
