/*
 * Navigation key for the video list screen: it builds the fragment with its competition id in the
 * arguments, gives a tag for each isLive and competition pair, and parcels both values for
 * VideoListKeyCreator to read back.
 */
package app.videos

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.core.navigation.ScreenKey

class VideoListKey(
    private val isLive: Boolean = false,
    private val competitionId: Long = 0L
) : ScreenKey<VideoListView, VideoListPresenter>() {

    companion object {

        const val ARGUMENT_COMPETITION_ID = "competition_id"

        @JvmField
        val CREATOR: Parcelable.Creator<VideoListKey> = VideoListKeyCreator()
    }

    fun isLive(): Boolean = isLive

    /**
     * For isLive false and competition 7, the tag ends in "false7".
     */
    override fun getScreenTag(): String = VideoListFragment.TAG + isLive + competitionId

    override fun describeContents(): Int = 0

    override fun createFragment(): VideoListFragment {
        return VideoListFragment().also {
            it.arguments = bundleOf(ARGUMENT_COMPETITION_ID to competitionId)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        // Writes the Boolean as 1 or 0, then the Long; createFromParcel reads them in this order
        // and treats any non-zero int as true.
        out.writeInt(if (isLive) 1 else 0)
        out.writeLong(competitionId)
    }

    class VideoListKeyCreator : Parcelable.Creator<VideoListKey> {

        override fun createFromParcel(parcel: Parcel): VideoListKey {
            return VideoListKey(parcel.readInt() != 0, parcel.readLong())
        }

        override fun newArray(size: Int): Array<VideoListKey?> = arrayOfNulls(size)
    }
}
