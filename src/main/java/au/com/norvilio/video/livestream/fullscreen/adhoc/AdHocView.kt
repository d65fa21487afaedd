/*
 * Callbacks for loading a stream's video with fetched settings and for each refresh tick.
 */
package au.com.norvilio.video.livestream.fullscreen.adhoc

import app.tracking.brightcove.TrackingView
import app.model2.VideoSettingsEntity

interface AdHocView: TrackingView {
    fun loadVideo(streamId: String, videoSettings: VideoSettingsEntity)

    fun onRefresh()
}
