/*
 * Shows the presenter's favourites as rows in one Groupie section framed by a fixed header and
 * footer, and reports load errors in a dialog. onViewCreated wires the list and then asks the
 * presenter to load. Results come back through showFavourites and showError. onDestroyView
 * detaches the presenter before the view is torn down.
 */
package app.notifications

import android.os.Bundle
import android.view.View
import app.notification.ui.BasePresenterFragment
import app.notification.ui.NotificationDetailsScreen
import app.notifications.items.NotificationsDecoration
import app.notifications.items.NotificationsFooter
import app.notifications.items.NotificationsHeader
import app.notifications.items.NotificationsItem
import app.resources.ResourceIdsSecondary
import app.result2.ErrorHolder
import app.ui.binding.RecyclerBinding
import au.com.norvilio.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import football.notifications.FootballNotificationEntity

/** The favourites with notification settings; a tap opens the favourite's notification details. */
@AndroidEntryPoint(BasePresenterFragment::class)
class NotificationsFragment :
    Hilt_NotificationsFragment<NotificationsView, NotificationsPresenter>(), NotificationsView {

    override val layoutId: Int = ResourceIdsSecondary.fragment_notification_details

    /**
     * Besides the toolbar title, this id is also the analytics screen id sent from onResume.
     */
    override val screenTitle: Int = R.string.rows_notifications_title

    private val favourites = Section().apply {
        setHeader(NotificationsHeader(R.string.rows_notifications_header))
        setFooter(NotificationsFooter(R.string.rows_notifications_footer))
    }

    /**
     * The adapter is a fragment field, so it outlives a destroyed view and is attached again to
     * the next view's list, keeping its rows.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(favourites)
        // Only NotificationsItem rows navigate; taps on the header or footer do nothing.
        setOnItemClickListener { item, _ ->
            if (item is NotificationsItem) navigate(NotificationDetailsScreen(item.entity))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(RecyclerBinding.bind(view).list) {
            // The this@ label is needed because inside with(list) the bare name adapter means the
            // RecyclerView's own adapter.
            adapter = this@NotificationsFragment.adapter
            addItemDecoration(NotificationsDecoration())
        }
        // load runs only after the adapter is set, so results always have a list to land in, and
        // it runs again each time the view is recreated.
        presenter.load()
    }

    override fun onResume() {
        super.onResume()
        eventDispatcher.trackScreenFragment(this, screenTitle)
    }

    override fun onDestroyView() {
        // The presenter is detached before super tears down the view.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun showFavourites(favourites: Collection<FootballNotificationEntity>) {
        // Section.update diffs the new rows against the current ones. An empty collection removes
        // every row but leaves the header and footer.
        this.favourites.update(favourites.map { NotificationsItem(it) })
    }

    override fun showError(error: ErrorHolder) = showErrorDialog(error)
}
