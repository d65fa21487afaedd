/*
 * Navigation key for a player screen, made of the publisher and player id. It builds the fragment
 * and is parcelled by writing both fields in the order CREATOR reads them back.
 */
package player

import android.os.Parcel
import android.os.Parcelable
import app.core.navigation.ScreenKey

data class PlayerMasterKey(val publisher: String, val playerId: Long) : ScreenKey<PlayerView, PlayerPresenter>() {

	/**
	 * Publisher "p" and id 42 give the fragment tag followed by "p:42".
	 */
	override fun getScreenTag(): String =
		PlayerFragment.tag + publisher + ":" + playerId
	val isSingleInstance: Boolean
		get() = true

	override fun createFragment(): PlayerFragment = PlayerFragment.newInstance(publisher, playerId)

	override fun describeContents(): Int = 0

	/**
	 * Write order must match createFromParcel.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(publisher)
		out.writeLong(playerId)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PlayerMasterKey> = object : Parcelable.Creator<PlayerMasterKey> {
			override fun createFromParcel(source: Parcel): PlayerMasterKey = PlayerMasterKey(
					source.readString()!!,
					source.readLong()
			)

			override fun newArray(size: Int): Array<PlayerMasterKey?> = arrayOfNulls(size)
		}
	}
}
