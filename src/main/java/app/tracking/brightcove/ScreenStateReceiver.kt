/*
 * Turns the screen-off broadcast into a permanent audio-focus loss, which it hands to the listener
 * given at construction.
 */
package app.tracking.brightcove

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/** Pauses the player when the screen turns off. */
class ScreenStateReceiver(private val player: AudioManager.OnAudioFocusChangeListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Screen-on and every other action fall through without any call.
        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            player.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        }
    }
}
