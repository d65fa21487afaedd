/*
 * Holds one radio channel's match id, title, logo, stream URL and tracking values, and flattens
 * them into a Parcel so they can travel in an Intent extra.
 */
package au.com.norvilio.radio

import android.os.Parcel
import android.os.Parcelable

data class RadioDataItem(
    val matchId: Long,
    val title: String,
    val logoUrl: String,
    val streamUrl: String,
    val trackingValues: String
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them: one long, then four strings.
     * Changing either order breaks the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(matchId)
        out.writeString(title)
        out.writeString(logoUrl)
        out.writeString(streamUrl)
        out.writeString(trackingValues)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RadioDataItem> {

        override fun createFromParcel(parcel: Parcel) = RadioDataItem(parcel)

        override fun newArray(size: Int): Array<RadioDataItem?> = arrayOfNulls(size)
    }
}
