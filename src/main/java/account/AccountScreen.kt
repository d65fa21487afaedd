/*
 * Navigation key for the account screen. It builds a new AccountFragment, shares that fragment's
 * tag and can be written to and rebuilt from a Parcel.
 */
package account

import android.os.Parcel
import android.os.Parcelable
import app.core.navigation.ScreenKey

class AccountScreen : ScreenKey<AccountView, AccountPresenter>() {

    override fun createFragment() = AccountFragment()

    fun isSingleInstance() = true

    override fun getScreenTag() = AccountFragment.getFragmentTag()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one int, which createFromParcel reads and ignores, so both sides consume the same
        // bytes. The screen carries no other state.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountScreen> {
            override fun createFromParcel(source: Parcel): AccountScreen {
                source.readInt()
                return AccountScreen()
            }

            override fun newArray(size: Int): Array<AccountScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
