/*
 * Declares the program-list screen's display calls: an empty state, video lists with an auto-start
 * flag, related videos, error results, a loading state and video details.
 */
package au.com.norvilio.video.ondemand

import app.model2.VideoEntity as Video
import app.model2.VideoSettingsEntity
import app.core.navigation.NavigableView
import app.result2.ErrorHolder

interface ProgramListView : NavigableView {
    fun showEmptyState()

    fun showVideos(videos: List<Video>, isAutoStart: Boolean)

    fun showResult(result: ErrorHolder)

    fun setLoading(loading: Boolean)

    fun showRelated(videos: List<Video>)

    fun showVideoDetails(video: Video, settings: VideoSettingsEntity)
}
