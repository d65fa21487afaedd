/*
 * Callbacks the radio presenter uses to switch the bar between stream states and show channel
 * choices.
 */
package au.com.norvilio.radio

import app.core.navigation.NavigableView

interface RadioView : NavigableView {

    fun showBuffering()

    fun showPlaying()

    fun showPaused()

    fun showStopped()

    fun showChannels(radioChannels: List<RadioDataItem>)
}
