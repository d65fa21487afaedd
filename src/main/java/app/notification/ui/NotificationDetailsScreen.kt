/*
 * Navigation key that builds a NotificationFragment for one FootballNotificationEntity and can be
 * parcelled. The entity goes into the fragment's arguments as a Serializable under
 * "notification_entity", the key the fragment reads back. It is written to and read from a Parcel
 * as a single Serializable, so writeToParcel and createFromParcel must stay in step.
 */
package app.notification.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.core.navigation.ScreenKey
import football.notifications.FootballNotificationEntity

class NotificationDetailsScreen(private val notificationEntity: FootballNotificationEntity) :
    ScreenKey<NotificationView, NotificationPresenter>(),
    Parcelable {

    override fun getScreenTag(): String = NotificationFragment.TAG!!

    override fun createFragment(): NotificationFragment {
        val fragment = NotificationFragment()
        fragment.arguments = (fragment.arguments ?: Bundle()).apply { putSerializable("notification_entity", notificationEntity) }
        return fragment
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(notificationEntity)
    }

    class NotificationDetailsCreator : Parcelable.Creator<NotificationDetailsScreen> {
        override fun createFromParcel(source: Parcel): NotificationDetailsScreen {
            return NotificationDetailsScreen(source.readSerializable() as FootballNotificationEntity)
        }

        override fun newArray(size: Int): Array<NotificationDetailsScreen?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationDetailsScreen> = NotificationDetailsCreator()
    }
}
