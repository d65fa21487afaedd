/*
 * Describes the settings screen as a navigation key that supplies its fragment and tag. It also
 * writes itself to a parcel and restores itself from one.
 */
package app.home2

import android.os.Parcel
import android.os.Parcelable
import app.core.navigation.ScreenKey

class SettingsRoute : ScreenKey<HomeView, HomePresenter>() {

    override fun getScreenTag(): String = HomeFragment.tagName

    override fun createFragment() = HomeFragment()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The single int written here is read back and discarded in createFromParcel, so the two
        // methods must stay in step.
        out.writeInt(1)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is the form Parcelable requires.
         */
        @JvmField val CREATOR: Parcelable.Creator<SettingsRoute> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SettingsRoute> {

        override fun createFromParcel(parcel: Parcel): SettingsRoute {
            parcel.readInt()
            return SettingsRoute()
        }

        override fun newArray(size: Int): Array<SettingsRoute?> {
            return arrayOfNulls(size)
        }
    }
}
