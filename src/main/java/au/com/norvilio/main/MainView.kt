/*
 * Operations the presenter calls on the main screen: select the fixtures tab, target ads, and set
 * or clear the matches badge.
 */
package au.com.norvilio.main

import androidx.annotation.StringRes
import app.core.navigation.NavigableView

interface MainView : NavigableView {
    fun selectMenuItem()

    fun setupAds(
        npIntegrated: Boolean,
        @StringRes teamId: Int?,
        @StringRes clubId: Int?
    )

    fun setNotificationCount(notificationCount: Int)

    fun hideMatchCount()
}
