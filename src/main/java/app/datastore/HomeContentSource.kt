package app.datastore

import app.model2.HomeContentEntity
import app.result2.Result
import io.reactivex.Single

/** The home feed for the given favourites. */
interface HomeContentSource {
    fun getHomeContent(filterItems: List<String>, includeVideos: Boolean): Single<Result<HomeContentEntity>>
}
