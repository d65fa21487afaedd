/*
 * The screen key carries no state, so parceling writes nothing and restoring creates a fresh,
 * equivalent screen.
 */
package app.notifications

import android.os.Parcel
import android.os.Parcelable
import app.core.navigation.ScreenKey

/** The notification settings list: the favourites, each opening its notification details. */
class NotificationsScreen : ScreenKey<NotificationsView, NotificationsPresenter>() {

    override fun createFragment() = NotificationsFragment()

    /**
     * The parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationsScreen> {
            override fun createFromParcel(source: Parcel) = NotificationsScreen()

            override fun newArray(size: Int): Array<NotificationsScreen?> = arrayOfNulls(size)
        }
    }
}
