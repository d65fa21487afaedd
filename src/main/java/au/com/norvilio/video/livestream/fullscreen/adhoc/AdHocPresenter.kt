/*
 * Adds stream loading to a tracking presenter; the fragment calls init first.
 */
package au.com.norvilio.video.livestream.fullscreen.adhoc

import app.tracking.brightcove.TrackingPresenter

interface AdHocPresenter: TrackingPresenter<AdHocView> {
    fun loadStream(streamId: String)

    fun init()
}
