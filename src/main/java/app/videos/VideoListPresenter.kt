/*
 * Declares the actions the video list screen forwards: loading, paging, reloading and card taps.
 */
package app.videos

import app.core.navigation.Presenter
import app.model2.VideoEntity

interface VideoListPresenter : Presenter<VideoListView> {

    fun load()

    fun loadMore()

    fun reload()

    fun onVideoClicked(video: VideoEntity)
}
