/*
 * Navigation key for the season screen that carries a competition id and a starting tab, builds
 * SeasonFragment from them and can be written to a Parcel and read back.
 */
package app.season

import android.os.Parcel
import android.os.Parcelable
import app.core.navigation.ScreenKey

class SeasonScreen(
    private val competitionId: Long,
    private val tabToOpen: Int
) : ScreenKey<SeasonSummaryView, SeasonSummaryPresenter>() {

    val isStandalone: Boolean
        get() = true

    /**
     * Gives one tag per competition, for example the fragment's canonical name followed by 42 for
     * competition 42.
     */
    override fun getScreenTag(): String = SeasonFragment.getTag() + competitionId

    override fun describeContents() = 0

    override fun createFragment(): SeasonFragment {
        return SeasonFragment.newInstance(competitionId, tabToOpen)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order, long then int, must match the read order in createFromParcel.
        out.writeLong(competitionId)
        out.writeInt(tabToOpen)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SeasonScreen> {

            override fun createFromParcel(parcel: Parcel): SeasonScreen {
                return SeasonScreen(
                    parcel.readLong(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SeasonScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
