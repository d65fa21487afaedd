package app.notification.ui

import android.os.Bundle
import android.view.View
import app.common.Constants
import app.common.ResourceIds
import app.core.navigation.Dialogs
import app.model2.FootballEntity
import app.model2.MarketingConsent
import app.model2.Match2
import app.model2.getDisplayName
import app.notifications.items.NotificationsDecoration
import app.notifications.items.NotificationsFooter
import app.notifications.items.SwitchableNotificationItem
import app.resources.R_string
import app.resources.ResourceIdsSecondary
import app.result2.ErrorHolder
import app.ui.binding.RecyclerBinding
import app.ui.extensions2.setSelectable
import football.notifications.FootballNotificationEntity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section

class NotificationFragment : BasePresenterFragment<NotificationView, NotificationPresenter>(),
    NotificationView {


    private val layoutRes: Int = ResourceIdsSecondary.fragment_notification_details
    /**
     * Read lazily, because arguments exist only after the fragment is created. The key must match
     * the one NotificationDetailsScreen writes. A missing entry fails the non-null cast on first
     * access.
     */
    private val notificationEntity: FootballNotificationEntity by lazy {
        arguments?.getSerializable("notification_entity") as FootballNotificationEntity
    }

    private val headerAdapter: Section = Section()
    private val notificationsAdapter: Section = Section()
        .setSelectable()
        .apply {
            T(NotificationsFooter())
        }
    private val preferencesAdapter: Section = Section()
    private val compositeAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>()
        .apply {
            g(headerAdapter)
            g(notificationsAdapter)
            g(preferencesAdapter)
            y { item, view ->
                onChannelToggleClicked(item, view)
            }
        }

    companion object {
        val TAG: String? = NotificationFragment::class.java.canonicalName
    }

    /**
     * Only SwitchableNotificationItem reacts. The event label names the state after the toggle, so
     * a disabled channel logs "enabled". A copy with the flipped flag is saved, and the item
     * itself is never changed.
     */
    private fun onChannelToggleClicked(item: Item<*>, view: View) {
        if (item is SwitchableNotificationItem) {
            val channel = item.notificationChannel
            eventDispatcher.trackFragmentEvent(this, Constants.event_notification_toggled, channel.channel.name, getString(if (!channel.enabled) ResourceIds.notification_enabled else ResourceIds.notification_disabled))
            presenter.updateChannel(channel.copy(enabled = !channel.enabled), notificationEntity.notificationItemId)
        }
    }

    override fun layoutId(): Int {
        return layoutRes
    }

    override fun showNotifications(notifications: Collection<MarketingConsent>) {
        // Each consent is shown as a switchable item built from its channel.
        notificationsAdapter.Z(notifications.map { SwitchableNotificationItem(it.channel) })
    }

    override fun screenEventId(): Int {
        return Constants.screen_notification_details
    }

    override fun showPreferences(notificationPreferences: List<Match2>) {
        // Preferences use the same switchable item type, built from each match channel.
        preferencesAdapter.Z(notificationPreferences.map { SwitchableNotificationItem(it.channel) })
    }

    override fun showError(error: ErrorHolder) {
        Dialogs.showErrorDialog(this, error)
    }

    /**
     * Detaches the presenter before the fragment is torn down, so late results find no view.
     */
    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, named after the notification's football entity.
        eventDispatcher.trackScreenFragment(this, screenEventId(), getDisplayName(notificationEntity.football))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = RecyclerBinding.bind(view)
        with(binding.list) {
            adapter = compositeAdapter
            addItemDecoration(NotificationsDecoration())
        }
        with(headerAdapter) {
            Z(
                listOf(
                    NotificationDetailsHeaderItem(R_string.notification_details_title, getDisplayName(notificationEntity.football)) {
                        // Closing the header calls showContent.
                        showContent()
                    }
                )
            )
        }
        // Competition2 and NationalTeam load both notifications and channels. DomesticTeam loads
        // channels only. Any other type loads nothing, leaving only the header.
        with(notificationEntity.football) {
            if (this is FootballEntity.Competition2 || this is FootballEntity.NationalTeam) {
                presenter.loadNotifications(notificationEntity.notificationItemId)
                presenter.loadChannels(notificationEntity.notificationItemId)
            } else if (this is FootballEntity.DomesticTeam) {
                presenter.loadChannels(notificationEntity.notificationItemId)
            }
        }
    }

}
