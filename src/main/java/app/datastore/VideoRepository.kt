package app.datastore

import app.model2.VideoEntity
import app.result2.Result
import io.reactivex.Observable

/** Video lists: by publisher, by a publisher's team, by the favourites filter. */
interface VideoRepository {
    fun fetchPublisherVideos(limit: Int, offset: Int, publisher: String): Observable<Result<List<VideoEntity>>>

    fun fetchFilteredVideos(filterItems: List<String>, limit: Int): Observable<Result<List<VideoEntity>>>

    fun fetchTeamVideos(limit: Int, offset: Int, publisher: String, teamName: String): Observable<Result<List<VideoEntity>>>
}
