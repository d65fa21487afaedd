/*
 * View side of the notification details screen, which the presenter calls to show channel
 * consents, preference matches or a mapped error.
 */
package app.notification.ui

import app.core.navigation.NavigableView
import app.model2.MarketingConsent
import app.model2.Match2
import app.result2.ErrorHolder

interface NotificationView : NavigableView {

    fun showNotifications(notifications: Collection<MarketingConsent>)

    fun showError(error: ErrorHolder)

    fun showPreferences(notificationPreferences: List<Match2>)

}
