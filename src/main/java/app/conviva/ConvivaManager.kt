package app.conviva

import android.app.Activity
import app.tracking.brightcove.BrightcoveContent
import com.brightcove.player.model.Source
import com.brightcove.player.view.BaseVideoView
import timber.log.Timber
import javax.inject.Inject

/**
 * The video analytics session of one player: started on the first play of a video, told the
 * viewer's data, the stream source and playback errors, ended when the video stops or completes.
 * The Conviva backend is not part of this build, so the session is kept here and logged.
 */
class ConvivaManager @Inject constructor() {

    private var content: BrightcoveContent? = null
    private var source: Source? = null
    private var location: String? = null
    private val userData = mutableMapOf<Class<out UserData>, UserData>()

    fun hasSession(): Boolean = content != null

    fun startSession(content: BrightcoveContent, videoView: BaseVideoView) {
        this.content = content
        Timber.d("video session started: %s (%s)", content.videoId, content.type)
    }

    fun fetchLocation(activity: Activity) {
        location = activity.resources.configuration.locales[0]?.country
    }

    fun setVideoSource(source: Source) {
        this.source = source
    }

    fun setUserData(data: UserData) {
        userData[data.javaClass] = data
    }

    fun reportError(error: String) {
        Timber.w("video error in %s: %s", content?.videoId, error)
    }

    fun endSession() {
        content?.let { Timber.d("video session ended: %s", it.videoId) }
        content = null
        source = null
    }

    fun shutdown() {
        endSession()
        userData.clear()
    }
}
