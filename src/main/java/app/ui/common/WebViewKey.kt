/*
 * A screen key that opens a WebViewFragment for one url and uses that url as its identity. The url
 * is the screen tag, the only field compared in equals and hashed, and the only value written to
 * and read back from a Parcel.
 */
package app.ui.common

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.core.navigation.ScreenKey
import webview.WebViewFragment

class WebViewKey(private val url: String) : ScreenKey<Any, Any>() {
    @Suppress("PARCELABLE_JVMSTATIC_JVMFIELD_COMPANION")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewKey> =
            object : Parcelable.Creator<WebViewKey> {
                override fun createFromParcel(parcel: Parcel): WebViewKey {
                    // Reads back the single string that writeToParcel wrote; a null value there
                    // throws.
                    return WebViewKey(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<WebViewKey?> {
                    return arrayOfNulls(size)
                }
            }
    }

    fun shouldAddToBackStack(): Boolean {
        return true
    }

    override fun getScreenTag(): String {
        return url
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewKey) return false

        if (url != other.url) return false

        return true
    }

    override fun createFragment(): WebViewFragment {
        val fragment = WebViewFragment()
        (fragment.arguments ?: Bundle()).apply {
            putString("url", url)
            fragment.arguments = this
        }

        return fragment
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "WebViewKey(url=$url)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }
}
