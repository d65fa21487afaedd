/*
 * Player control contract: show or hide the player, load a FootballEntity, add tracks, toggle
 * playback and seek.
 */
package app.favourites3

import app.core.navigation.Presenter
import app.model2.FootballEntity

interface PlaybackView : Presenter<SettingsView> {

    fun showPlayer()

    fun hidePlayer()

    fun setMediaItem(item: FootballEntity)

    fun addTracks(responses: LongArray, name: String)

    fun togglePlayback()

    fun seekTo(positionMs: Long)
}
