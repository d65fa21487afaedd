/*
 * Declares what an on-demand screen can show: a playlist or single video, messages, and a loading
 * indicator.
 */
package au.com.norvilio.video.ondemand

import app.model2.VideoEntity as Video
import app.core.navigation.Presenter

interface OnDemandView : Presenter<ProgramListView> {
    fun showPlaylist(video: Video, videoCategory: PlaylistType?)
    fun showVideo(video: Video)
    fun showMessage(message: String)
    fun showLoading()
    fun hideLoading()
}
