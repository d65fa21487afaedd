/*
 * The notifications list screen receives favourites to show, or an error to report.
 */
package app.notifications

import app.core.navigation.NavigableView
import app.result2.ErrorHolder
import football.notifications.FootballNotificationEntity

interface NotificationsView : NavigableView {
    fun showFavourites(favourites: Collection<FootballNotificationEntity>)
    fun showError(error: ErrorHolder)
}
