/*
 * Shows notification settings for one football entity taken from the arguments, with a header row,
 * a selectable channel list with a footer and a preference list, all in one GroupAdapter.
 * onViewCreated attaches the adapter, fills the header and asks the presenter for data chosen by
 * entity type. The presenter answers through showNotifications, showPreferences and showError. A
 * click on a switchable row logs an event and sends the channel, with enabled flipped, to the
 * presenter.
 */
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
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BasePresenterFragment::class)
class NotificationFragment : Hilt_NotificationFragment<NotificationView, NotificationPresenter>(),
    NotificationView {


    private val layoutRes: Int = ResourceIdsSecondary.fragment_notification_details
    /**
     * The value is read lazily under the key that NotificationDetailsScreen.createFragment writes.
     * The cast to a non-null type throws if the argument is missing, so the fragment must be
     * created with it set.
     */
    private val notificationEntity: FootballNotificationEntity by lazy {
        arguments?.getSerializable("notification_entity") as FootballNotificationEntity
    }

    private val headerAdapter: Section = Section()
    /**
     * update replaces only the section's body rows, so the NotificationsFooter stays after
     * whatever channels are shown.
     */
    private val notificationsAdapter: Section = Section()
        .setSelectable()
        .apply {
            setFooter(NotificationsFooter())
        }
    private val preferencesAdapter: Section = Section()
    /**
     * The order in which sections are added fixes the order on screen: header, then channels, then
     * preferences.
     */
    private val compositeAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>()
        .apply {
            add(headerAdapter)
            add(notificationsAdapter)
            add(preferencesAdapter)
            setOnItemClickListener { item, view ->
                onChannelToggleClicked(item, view)
            }
        }

    companion object {
        val TAG: String? = NotificationFragment::class.java.canonicalName
    }

    /**
     * For example, a channel with enabled = true logs notification_disabled and sends a copy with
     * enabled = false together with the entity's notificationItemId. Nothing here changes the row
     * itself, which changes only when new data is pushed.
     */
    private fun onChannelToggleClicked(item: Item<*>, view: View) {
        if (item is SwitchableNotificationItem) {
            val channel = item.notificationChannel
            eventDispatcher.trackFragmentEvent(this, Constants.event_notification_toggled, channel.channel.displayName, getString(if (!channel.enabled) ResourceIds.notification_enabled else ResourceIds.notification_disabled))
            presenter.updateChannel(channel.copy(enabled = !channel.enabled), notificationEntity.notificationItemId)
        }
    }

    override val layoutId: Int get() {
        return layoutRes
    }

    override fun showNotifications(notifications: Collection<MarketingConsent>) {
        notificationsAdapter.update(notifications.map { SwitchableNotificationItem(it.notificationChannel) })
    }

    fun screenEventId(): Int {
        return Constants.screen_notification_details
    }

    override fun showPreferences(notificationPreferences: List<Match2>) {
        preferencesAdapter.update(notificationPreferences.map { SwitchableNotificationItem(it.notificationChannel) })
    }

    override fun showError(error: ErrorHolder) {
        showErrorDialog(error)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // compositeAdapter is a field that outlives the view, so it is detached here to drop the
        // RecyclerView's link to it before the view is destroyed.
        view?.let { RecyclerBinding.bind(it).list.adapter = null }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        eventDispatcher.trackScreenFragment(this, screenEventId(), notificationEntity.football.getDisplayName())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = RecyclerBinding.bind(view)
        with(binding.list) {
            adapter = compositeAdapter
            addItemDecoration(NotificationsDecoration())
        }
        with(headerAdapter) {
            update(
                listOf(
                    NotificationDetailsHeaderItem(R_string.notification_details_title, notificationEntity.football.getDisplayName()) {
                        showContent()
                    }
                )
            )
        }
        with(notificationEntity.football) {
            // Competition and NationalTeam load both lists, DomesticTeam loads only channels, and
            // any other type loads nothing. loadNotifications fills the channel section and
            // loadChannels fills the preference section.
            if (this is FootballEntity.Competition || this is FootballEntity.NationalTeam) {
                presenter.loadNotifications(notificationEntity.notificationItemId)
                presenter.loadChannels(notificationEntity.notificationItemId)
            } else if (this is FootballEntity.DomesticTeam) {
                presenter.loadChannels(notificationEntity.notificationItemId)
            }
        }
    }

}
