/*
 * A screen key that builds a HomeFragment and reads its title from HomeFragment.title(). No state
 * travels through the Parcel: writeToParcel writes a single int, and createFromParcel reads and
 * discards it before returning a fresh instance.
 */
package app.home3

import android.os.Parcel
import android.os.Parcelable
import app.core.navigation.ScreenKey

class ProfileState : ScreenKey<PlayersScreen, PlayersView>() {

	val title: String
		get() = HomeFragment.title()

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(1)
	}

	override fun createFragment(): HomeFragment {
		return HomeFragment()
	}

	class ParcelCreator : Parcelable.Creator<ProfileState> {
		override fun createFromParcel(parcel: Parcel): ProfileState {
			// This read mirrors the single write in writeToParcel, which keeps the parcel's read
			// position aligned.
			parcel.readInt()
			return ProfileState()
		}

		override fun newArray(size: Int): Array<ProfileState?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProfileState> = ParcelCreator()
	}
}
