/*
 * Presenter contract for the radio bar: handles stream actions and channel loading.
 */
package au.com.norvilio.radio

import app.core.navigation.Presenter

interface RadioPresenter : Presenter<RadioView> {

    fun onStreamAction(action: String?)

    fun loadChannels(matchId: Long)
}
