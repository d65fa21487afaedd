/*
 * Screen key holding a favourites flag and a competition id; CREATOR rebuilds it from a Parcel,
 * and it builds a MatchesFragment for the competition and a screen tag that varies with both
 * values.
 */
package app.matches2

import android.os.Parcel
import android.os.Parcelable
import app.core.navigation.ScreenKey

class FixtureListArgs(
    val isFavouritesOnly: Boolean = false,
    private val competitionId: Long = 0
) : ScreenKey<FixturesView, FixturesPresenter>() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag goes out as 1 or 0 before the id, and createFromParcel must read them back in
        // this same order.
        dest.writeInt(if (isFavouritesOnly) 1 else 0)
        dest.writeLong(competitionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getScreenTag(): String {
        return MatchesFragment.getTag() + isFavouritesOnly + competitionId
    }


    override fun createFragment(): MatchesFragment = MatchesFragment.createWithCompetition(competitionId)

    companion object CREATOR : Parcelable.Creator<FixtureListArgs> {
        override fun createFromParcel(parcel: Parcel) =
            FixtureListArgs(parcel.readInt() != 0, parcel.readLong())

        override fun newArray(size: Int): Array<FixtureListArgs?> {
            return arrayOfNulls(size)
        }
    }
}
