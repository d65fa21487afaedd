/*
 * A presenter contract for VideoView that adds loading a video for a given publisher.
 */
package au.com.norvilio.video.ondemand

import app.model2.VideoEntity
import app.tracking.brightcove.TrackingPresenter

interface VideoPresenter : TrackingPresenter<VideoView> {
    fun loadVideo(video: VideoEntity, publisher: String)
}
