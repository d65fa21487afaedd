/*
 * The view side of the presenter contract: it takes the tracking origin, the chosen video with its
 * player settings, and an ad tag URL.
 */
package au.com.norvilio.video.ondemand

import app.model2.VideoEntity
import app.model2.VideoSettingsEntity
import app.tracking.brightcove.TrackingView

interface VideoView : TrackingView {
    fun setOrigin(origin: String)

    fun onVideoSelected(video: VideoEntity, videoSettings: VideoSettingsEntity)

    fun setAdTagUrl(url: String)
}
