/*
 * Fetches video lists for three queries (filtered favourites, team videos and publisher videos),
 * each through ResponseCache under the type "video" and a key joined from the query values. Each
 * pipeline maps the cached list to entities, emits the videos one at a time, attaches each stored
 * resume position, gathers them back into one list, converts errors with singleMapErrors and
 * returns the result as an Observable.
 */
package app.repository

import javax.inject.Inject

import api.ApiService
import app.cache.ResponseCache
import app.mapper.ErrorMapper
import app.mapper.VideoEntityMapper
import app.model2.VideoEntity
import app.result2.Result
import app.result.operators.singleMapErrors
import app.videoprogress.VideoProgressDataStore
import au.com.norvilio.data.models.Video
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import com.nytimes.android.external.store3.base.impl.BarCode

class VideoListRepository @Inject constructor(
    private val api: ApiService,
    private val videoEntityMapper: VideoEntityMapper,
    private val ffaErrorMapper: ErrorMapper,
    private val videoProgressDataStore: VideoProgressDataStore,
    private val storeManager: ResponseCache
) : BaseVideoRepository() {

    override fun fetchFilteredVideos(filterItems: List<String>, size: Int): Observable<Result<List<VideoEntity>>> {
        // For example ["news", "goals"] becomes "news,goals", which is both the API filter and
        // part of the cache key, so the same items in another order are cached separately.
        val filter = filterItems.joinToString(",")
        // All three methods share the "video" type, so their entries stay apart only through the
        // joined values.
        val key = BarCode("video", ResponseCache.join(filter, size))
        // toList waits for every progress lookup and emits one list, which is empty when the
        // fetched list is empty.
        return (
            storeManager.fetch<List<Video>>(key, api.getFavouriteVideos(filter, size), object : TypeToken<List<Video>>() {}.type)
                .map { videos -> videoEntityMapper.mapList(videos) }
                .toObservable()
                .flatMapIterable { videos -> videos }
                .flatMap { video ->
                    // Attach the stored playback position; keep the video as is if the lookup fails
                    videoProgressDataStore.getProgress(video.id.toString())
                        .map { video.copy(resumePosition = it) }
                        .onErrorReturn { video }
                        .toObservable()
                }
                .toList()
        ).singleMapErrors(ffaErrorMapper).toObservable()
    }

    override fun fetchTeamVideos(
        size: Int,
        item: Int,
        publisher: String,
        teamName: String
    ): Observable<Result<List<VideoEntity>>> {
        // The key joins size, item, publisher and teamName in that order, unlike the order of the
        // API arguments; any change in these values gives a separate cache entry.
        val key = BarCode("video", ResponseCache.join(size, item, publisher, teamName))
        return (
            storeManager.fetch<List<Video>>(key, api.getRelatedVideos(publisher, teamName, size, item), object : TypeToken<List<Video>>() {}.type)
                .map { data -> videoEntityMapper.mapList(data) }
                .toObservable()
                .flatMapIterable { videos -> videos }
                .flatMap { video ->
                    videoProgressDataStore.getProgress(video.id.toString())
                        .map { video.copy(resumePosition = it) }
                        .onErrorReturn { video }
                        .toObservable()
                }
                .toList()
        ).singleMapErrors(ffaErrorMapper).toObservable()
    }


    override fun fetchPublisherVideos(
        size: Int,
        item: Int,
        publisher: String
    ): Observable<Result<List<VideoEntity>>> {
        // Same pipeline as fetchTeamVideos, keyed without a team name.
        val key = BarCode("video", ResponseCache.join(size, item, publisher))
        return (
            storeManager.fetch<List<Video>>(key,api.getProviderVideos(publisher, size, item), object : TypeToken<List<Video>>() {}.type)
                .map { data -> videoEntityMapper.mapList(data) }
                .toObservable()
                .flatMapIterable { videos -> videos }
                .flatMap { video ->
                    videoProgressDataStore.getProgress(video.id.toString())
                        .map { video.copy(resumePosition = it) }
                        .onErrorReturn { video }
                        .toObservable()
                }
                .toList()
        ).singleMapErrors(ffaErrorMapper).toObservable()
    }
}
