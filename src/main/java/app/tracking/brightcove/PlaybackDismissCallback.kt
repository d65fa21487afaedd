package app.tracking.brightcove

import app.pip.PipPermissionActivity

/** Dismissing the playback error dialog closes the player, as its button does. */
class PlaybackDismissCallback(private val fragment: BaseVideoFragment) : () -> Unit {

    override fun invoke() {
        (fragment.activity as? PipPermissionActivity)?.finish()
        fragment.onFinishedListener?.invoke()
    }
}
