/*
 * Gives notification list rows spacing and a background by writing paddings and margins straight
 * onto each row view according to its item type, and by filling most rows' bounds with the base
 * class paint. The base class calls applyItemOffsets with its spacing values, and calls drawItem
 * after it has set the paint colour.
 */
package app.notifications.items

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.notification.ui.NotificationDetailsHeaderItem
import favourites.ui.ManageFavouritesItem as FavouritesManagementItem
import app.nav.DimenRes
import app.recycler.SpacingDecoration
import app.ui.extensions2.setMargins
import app.ui.extensions2.setPaddings
import com.xwray.groupie.Item

class NotificationsDecoration : SpacingDecoration() {

    override fun applyItemOffsets(
        view: View,
        parent: RecyclerView,
        position: Int,
        item: Item<*>,
        previousItem: Item<*>?,
        spacing: Int,
        bottomSpacing: Int
    ) {
        // These four values are read and truncated to whole pixels on every call; headerBottom
        // becomes the rows' top margin and footerTop the headers' bottom padding.
        val resources: Resources = view.resources
        val headerBottom: Int = resources.getDimension(DimenRes.notificationItemTopMargin).toInt()
        val footerTop: Int = resources.getDimension(DimenRes.notificationHeaderBottomPadding).toInt()
        val footerBottom: Int = resources.getDimension(DimenRes.notificationFooterBottomPadding).toInt()
        val requiredSpacing: Int = resources.getDimension(DimenRes.notificationFooterSidePadding).toInt()
        val offset = 0

        // Item types not listed here keep whatever paddings they already had.
        when {
            item is NotificationsHeader
                    || item is NotificationDetailsHeaderItem ->
                view.setPaddings(spacing, spacing, spacing, footerTop)
            // Bottom padding is footerBottom only for the adapter's last row, e.g. position 4 when
            // itemCount is 5; with no adapter the test fails and the padding is 0.
            item is NotificationsFooter ->
                view.setPaddings(
                    requiredSpacing,
                    spacing,
                    requiredSpacing,
                    if (position + 1 == parent.adapter?.itemCount) footerBottom else offset
                )
            item is NotificationsItem
                    || item is SwitchableNotificationItem
                    || item is FavouritesManagementItem ->
                view.setPaddings(spacing, spacing, spacing, spacing)
        }

        when {
            // The footer and any unlisted types get no margins here.
            item is NotificationsHeader -> view.setMargins(top = spacing)
            item is NotificationDetailsHeaderItem -> view.setMargins(bottom = bottomSpacing)
            item is NotificationsItem
                    || item is SwitchableNotificationItem
                    || item is FavouritesManagementItem ->
                view.setMargins(top = headerBottom)
        }
    }

    override fun drawItem(
        canvas: Canvas,
        parent: RecyclerView,
        view: View,
        position: Int,
        item: Item<*>,
        previousItem: Item<*>?,
        rect: RectF
    ) {
        // NotificationDetailsHeaderItem is left out, so it gets spacing but no fill.
        when {
            item is NotificationsHeader
                    || item is NotificationsFooter
                    || item is SwitchableNotificationItem
                    || item is FavouritesManagementItem
                    || item is NotificationsItem ->
                canvas.drawRect(rect, paint)
            else -> Unit
        }
    }
}
