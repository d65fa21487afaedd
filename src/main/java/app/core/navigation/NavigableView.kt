/*
 * Defines the calls a screen view gets: navigation, content display and state restore.
 */
package app.core.navigation

import android.os.Parcelable
import androidx.navigation.NavAction

interface NavigableView {

    fun navigate2(action: NavAction)

    fun showContent()

    fun restoreState(state: Parcelable)

}
