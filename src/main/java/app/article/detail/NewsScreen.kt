/*
 * Navigation key for the news screen. It holds an ads flag and a competition id, builds a
 * NewsFragment with the id in its arguments, and writes both values to a parcel.
 */
package app.article.detail

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.core.navigation.ScreenKey

class NewsScreen(
    private val showAds: Boolean = false,
    private val competitionId: Long = 0
) : app.core.navigation.ScreenKey<NewsView, NewsPresenter>() {

    fun getShowAds(): Boolean {
        return showAds
    }

    override fun getScreenTag(): String {
        // For example, showAds true with competition 7 gives
        // "app.article.detail.NewsFragmenttrue7", so screens with different values get different
        // tags.
        return app.article.detail.NewsFragment.canonicalTag() + showAds + competitionId
    }

    override fun createFragment(): app.article.detail.NewsFragment {
        return app.article.detail.NewsFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                // Only the id is placed in the arguments, under the key that NewsFragment reads
                // back.
                this.putLong("competition_id", competitionId)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and createFromParcel must read the int and then the long
        // in this same order.
        out.writeInt(if(showAds) 1 else 0)
        out.writeLong(competitionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsScreen> = object : Parcelable.Creator<NewsScreen> {
            override fun createFromParcel(source: Parcel): NewsScreen {
                val showAds = source.readInt() != 0
                val competitionId = source.readLong()

                return NewsScreen(showAds, competitionId)
            }

            override fun newArray(size: Int): Array<NewsScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
