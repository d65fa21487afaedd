/*
 * Fetches pages of videos by publisher, by tag filter or by team, all through one shared pipeline.
 * Each method joins its request parameters into a key under the shared "video" namespace and reads
 * the list through the response cache. It maps the list to entities, then looks up stored playback
 * progress per video and copies it into resumePosition. The per-video results are gathered back
 * into one list, errors are turned into a Result by ffaErrorMapper, and the Single is exposed as
 * an Observable.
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

class VideoRepositoryImpl @Inject constructor(
    private val api: ApiService,
    private val videoEntityMapper: VideoEntityMapper,
    private val ffaErrorMapper: ErrorMapper,
    private val videoProgressDataStore: VideoProgressDataStore,
    private val storeManager: ResponseCache,
) : BaseVideoRepository() {

    override fun fetchPublisherVideos(
        limit: Int,
        offset: Int,
        publisher: String
    ): Observable<Result<List<VideoEntity>>> {

        // Limit and offset are part of the key, so each page is cached separately; for example,
        // limit 20 with offset 0 and limit 20 with offset 20 are two entries.
        val key = ResponseCache.join(limit, offset, publisher)

        val cacheKey = BarCode("video", key)
        val apiCall = api.getProviderVideos(publisher, limit, offset)

        // Merge stored playback progress into each video; a failed lookup keeps the video as is
        return storeManager.read<List<Video>>(cacheKey, apiCall, PublisherVideosType().type)
            .map { videoEntityMapper.mapList(it) }
            .toObservable()
            .flatMapIterable { it }
            .flatMap { video ->
                videoProgressDataStore.getProgress(video.id.toString())
                    .map { video.copy(resumePosition = it) }
                    .onErrorReturn { video }
                    .toObservable()
            }
            .toList()
            .singleMapErrors(ffaErrorMapper)
            .toObservable()

    }

    override fun fetchFilteredVideos(
        filterItems: List<String>,
        limit: Int
    ):
            Observable<Result<List<VideoEntity>>> {
        // Tags are joined with commas, so ["a", "b"] becomes "a,b". The same string feeds both the
        // key and the request, so a different order of filterItems means a different cache entry.
        val tags = filterItems.joinToString(",")

        val key = ResponseCache.join(tags, limit)
        val cacheKey = BarCode("video", key)
        // The joined tag string and limit go to the favourite videos endpoint; this query has no
        // offset, so only one page per tag set and limit is cached.
        val apiCall = api.getFavouriteVideos(tags, limit)

        // Merge stored playback progress into each video; a failed lookup keeps the video as is
        return storeManager.read<List<Video>>(cacheKey, apiCall, FilteredVideosType().type)
            .map { videoEntityMapper.mapList(it) }
            .toObservable()
            .flatMapIterable { it }
            .flatMap { video ->
                videoProgressDataStore.getProgress(video.id.toString())
                    .map { video.copy(resumePosition = it) }
                    .onErrorReturn { video }
                    .toObservable()
            }
            .toList()
            .singleMapErrors(ffaErrorMapper)
            .toObservable()
    }

    override fun fetchTeamVideos(
        limit: Int,
        offset: Int,
        publisher: String,
        teamName: String
    ): Observable<Result<List<VideoEntity>>> {
        // The team name is added to the publisher paging parameters in the key, keeping each
        // team's pages apart.
        val key = ResponseCache.join(limit, offset, publisher, teamName)
        val cacheKey = BarCode("video", key)
        val apiCall = api.getRelatedVideos(publisher, teamName, limit, offset)

        // Merge stored playback progress into each video; a failed lookup keeps the video as is
        return storeManager.read<List<Video>>(cacheKey, apiCall, TeamVideosType().type)
            .map { videoEntityMapper.mapList(it) }
            .toObservable()
            .flatMapIterable { it }
            .flatMap { video ->
                videoProgressDataStore.getProgress(video.id.toString())
                    .map { video.copy(resumePosition = it) }
                    .onErrorReturn { video }
                    .toObservable()
            }
            .toList()
            .singleMapErrors(ffaErrorMapper)
            .toObservable()
    }

    /**
     * Each token carries List<Video> with its element type intact, which a plain class literal
     * would lose to erasure.
     */
    private class PublisherVideosType : TypeToken<List<Video>>()
    private class FilteredVideosType : TypeToken<List<Video>>()
    private class TeamVideosType : TypeToken<List<Video>>()


}
