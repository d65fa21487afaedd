/*
 * A navigation key that builds a LadderFragment with an empty arguments bundle, so its football_id
 * reads 0, and tags it with the fragment's tag. The parcel carries no state: writeToParcel writes
 * one int, which createFromParcel reads and discards before it returns a new key.
 */
package ladder2

import android.os.Bundle
import android.os.Parcel
import androidx.fragment.app.Fragment
import android.os.Parcelable
import app.core.navigation.ScreenKey

class LadderScreen : ScreenKey<LadderView, LadderPresenter>() {

	override fun getScreenTag(): String = LadderFragment.tag

	override fun createFragment(): Fragment = LadderFragment().apply { arguments = Bundle() }

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(1)
	}

	class LadderScreenCreator : Parcelable.Creator<LadderScreen> {
		override fun createFromParcel(parcel: Parcel): LadderScreen {
			parcel.readInt()
			return LadderScreen()
		}

		override fun newArray(size: Int): Array<LadderScreen?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LadderScreen> = LadderScreenCreator()
	}
}
