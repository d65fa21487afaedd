/*
 * Identifies a team stat screen for navigation and can be written to and restored from a Parcel.
 * createFragment passes its three fields to TeamStatDetailFragment.newInstance.
 */
package teamstats

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import app.core.navigation.ScreenKey
import app.stats.entity.TeamStatType

data class TeamStatDetailKey(
	private val footballId: Long,
	private val statType: TeamStatType,
	@ColorRes private val colourRes: Int
) : ScreenKey<TeamStatView, TeamStatContract>() {

	/**
	 * Colour is left out, so two keys that differ only in colourRes share a tag.
	 */
	override fun getScreenTag(): String = TeamStatDetailFragment.getTag() +
 											footballId +
 											statType

	override fun createFragment(): TeamStatDetailFragment =
			TeamStatDetailFragment.newInstance(
				footballId,
				statType,
				colourRes
			)

	fun weakReference(): Boolean = true

	/**
	 * The field order here must match the reads in createFromParcel: long, enum name, int.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.run {
			writeLong(footballId)
			writeString(statType.name)
			writeInt(colourRes)
		}
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TeamStatDetailKey> =
				object : Parcelable.Creator<TeamStatDetailKey> {
					// valueOf throws if the stored name matches no TeamStatType constant, and the
					// !! throws on a null string.
					override fun createFromParcel(
						parcel: Parcel
					): TeamStatDetailKey =
							TeamStatDetailKey(
								parcel.readLong(),
								TeamStatType.valueOf(parcel.readString()!!),
								parcel.readInt()
							)

					override fun newArray(
						size: Int
					): Array<TeamStatDetailKey?> = arrayOfNulls(size)
				}
	}

}
