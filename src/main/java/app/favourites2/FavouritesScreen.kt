/*
 * Stack key for the favourites screen; it creates FavouritesFragment and is tagged with that
 * fragment's TAG. It holds no data, so parcelling just writes and reads one placeholder int.
 */
package app.favourites2

import android.os.Parcel
import android.os.Parcelable
import app.core.navigation.ScreenKey

class FavouritesScreen() : ScreenKey<FavouritesView, FavouritesPresenter>() {

    override fun getScreenTag(): String = FavouritesFragment.TAG

    override fun createFragment(): FavouritesFragment = FavouritesFragment()

    fun isPersistent(): Boolean = true

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The creator reads this int back and discards it before making a fresh instance.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<FavouritesScreen> {
        override fun createFromParcel(parcel: Parcel): FavouritesScreen {
            parcel.readInt()
            return FavouritesScreen()
        }

        override fun newArray(size: Int): Array<FavouritesScreen?> {
            return arrayOfNulls(size)
        }
    }
}
