/*
 * Declares the callbacks a VideoListPresenter uses to drive the video list screen, covering
 * refresh and load-more indicators, empty or list state, clearing and adding videos, playback and
 * errors.
 */
package app.videos

import app.core.navigation.ExtendedView
import app.model2.AdState
import app.model2.VideoEntity
import app.result2.ErrorHolder
import au.com.norvilio.video.ondemand.PlaylistType

interface VideoListView : ExtendedView {

    fun showRefreshing()

    fun hideRefreshing()

    fun clear()

    fun showEmptyState()

    fun showVideoList()

    fun appendVideos(videos: List<VideoEntity>, googleAdsEntity: AdState)

    fun resetLoadMore()

    fun showLoadMore()

    fun hideLoadMore()

    fun setVideos(videos: List<VideoEntity>)

    fun playVideo(video: VideoEntity, playlistType: PlaylistType)

    fun showError(error: ErrorHolder)
}
