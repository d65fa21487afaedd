/*
 * A navigation key that describes one squad screen by team id, name, publisher, color and tab,
 * builds the matching SquadFragment, and can be written to and restored from a Parcel. Equality,
 * hashing and the string form all use the same five fields.
 */
package app.squad

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import app.core.navigation.ScreenKey

class TeamSquadKey(
    private val teamId: Long,
    private val teamName: String,
    private val publisher: String,
    @ColorRes private val colorRes: Int,
    private val selectedTab: Int,
) : ScreenKey<SquadView, SquadPlayerAction>() {

    /**
     * The tag uses only the team id, so keys for the same team on different tabs share a tag even
     * though they are not equal. For example, team 7 gives the fragment tag followed by 7.
     */
    override fun getScreenTag(): String = SquadFragment.getTag() + teamId
    fun isValid(): Boolean = true

    override fun createFragment(): SquadFragment = SquadFragment.newInstance(
        teamId, teamName, publisher, colorRes, selectedTab
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamSquadKey) return false

        if (teamId != other.teamId) return false
        if (teamName != other.teamName) return false
        if (publisher != other.publisher) return false
        if (colorRes != other.colorRes) return false

        return selectedTab == other.selectedTab
    }

    /**
     * The usual multiply-by-31 combination over the fields that equals compares, so equal keys
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = teamId.hashCode()
        result = 31 * result + teamName.hashCode()
        result = 31 * result + publisher.hashCode()
        result = 31 * result + colorRes
        result = 31 * result + selectedTab
        return result
    }

    override fun toString(): String {
        return "TeamSquadKey(teamId=$teamId, teamName=$teamName, publisher=$publisher, colorRes=$colorRes, selectedTab=$selectedTab)"
    }


    /**
     * The write order must match the read order in createFromParcel: one long, two strings, then
     * two ints.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(teamId)
        writeString(teamName)
        writeString(publisher)
        writeInt(colorRes)
        writeInt(selectedTab)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Parcelable looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TeamSquadKey> = SquadKeyCreator()
    }

    class SquadKeyCreator : Parcelable.Creator<TeamSquadKey> {
        override fun createFromParcel(source: Parcel): TeamSquadKey = with(source) {
            // Reads the values in the order writeToParcel wrote them; the !! throws if either
            // string comes back null.
            TeamSquadKey(readLong(), readString()!!, readString()!!, readInt(), readInt())
        }

        override fun newArray(size: Int): Array<TeamSquadKey?> = arrayOfNulls(size)
    }

}
