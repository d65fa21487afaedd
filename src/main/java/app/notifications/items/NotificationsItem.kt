/*
 * Row for one football notification entity; it shows the football's small badge and its display
 * name.
 */
package app.notifications.items

import app.model2.getDisplayName
import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import app.ui.binding.ImageImageTextBinding
import app.ui.extensions2.loadUrl
import app.ui.extensions2.setSlideVisibility as setAnimatedVisible
import football.notifications.FootballNotificationEntity
import com.xwray.groupie.GroupieViewHolder

/**
 * The stable id is entity.football's hash code widened to Long, so entities with equal football
 * values share one id.
 */
data class NotificationsItem(
    val entity: FootballNotificationEntity
) : ListItem(entity.football.hashCode().toLong()) {

    override fun getLayout(): Int = ResourceIdsSecondary.layoutNotificationsItem

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ImageImageTextBinding.bind(viewHolder.itemView)

        binding.icon.apply {
            // The badge is requested first, then setAnimatedVisible runs with its default
            // arguments.
            loadUrl(entity.football.smallBadge)

            setAnimatedVisible()
        }

        binding.label.setText(entity.football.getDisplayName())
    }
}
