/*
 * Identifies a match centre screen for navigation by its match id. Equality, hash, screen tag and
 * parcel form all depend only on that id, and createFragment builds the fragment for it.
 */
package app.match.pager

import android.os.Parcel
import android.os.Parcelable
import app.core.navigation.ScreenKey

class MatchCentreMasterKey(private val matchId: Long) :
    ScreenKey<MatchCentreMasterView, MatchCentreMasterPresenter>() {

    val isSingleInstance: Boolean
        get() = true

    /**
     * For id 42, this is the fragment's canonical name followed by 42, so each match gets its own
     * tag.
     */
    override fun getScreenTag(): String =
        MatchCentreMasterFragment.TAG + matchId

    override fun createFragment() = MatchCentreMasterFragment.newInstance(matchId)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the id is written; CREATOR reads it back with readLong in the same order.
        out.writeLong(matchId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchCentreMasterKey) return false
        return matchId == other.matchId
    }

    override fun hashCode(): Int = matchId.hashCode()

    override fun toString(): String {
        return "MatchCentreMasterKey(matchId=$matchId)"
    }

    companion object CREATOR : Parcelable.Creator<MatchCentreMasterKey> {
        override fun createFromParcel(parcel: Parcel): MatchCentreMasterKey {
            return MatchCentreMasterKey(parcel.readLong())
        }

        override fun newArray(size: Int): Array<MatchCentreMasterKey?> {
            return arrayOfNulls(size)
        }
    }

}
