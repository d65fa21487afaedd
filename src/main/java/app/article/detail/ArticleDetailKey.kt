/*
 * Parcelable navigation key for the article detail screen, identified by article id and publisher;
 * it builds the fragment through ArticleDetailFragment's factory and reports itself as persistent.
 */
package app.article.detail

import android.os.Parcel
import android.os.Parcelable
import app.core.navigation.ScreenKey

data class ArticleDetailKey(
    private val articleId: Long,
    private val publisher: String,
) : ScreenKey<ArticleDetailView, ArticleDetailPresenter>() {
    fun isPersistent(): Boolean = true

    /**
     * Publisher and id are joined with a ':' separator: publisher "abc", id 42 gives "abc:42".
     */
    override fun getScreenTag(): String = "$publisher:${articleId}"

    override fun createFragment(): ArticleDetailFragment = ArticleDetailFragment.Factory.newInstance(articleId, publisher)

    override fun describeContents(): Int = 0

    /**
     * Written as a long and then a string; createFromParcel reads them in the same order, and its
     * !! requires a non-null publisher.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(articleId)
        out.writeString(publisher)
    }

    class KeyCreator : Parcelable.Creator<ArticleDetailKey> {
        override fun createFromParcel(parcel: Parcel): ArticleDetailKey {
            return ArticleDetailKey(
                parcel.readLong(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ArticleDetailKey?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleDetailKey> = KeyCreator()
    }
}
