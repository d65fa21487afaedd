/*
 * Builds the home screen entity from a cached home content response and fills in the saved
 * playback position of each personalised video. The filter list becomes a comma-joined string that
 * serves as both the API argument and the cache key. After mapping, each video's progress is
 * looked up, the video is copied with resumePosition, and the rebuilt list is put back into the
 * entity.
 */
package app.repository

import javax.inject.Inject

import api.ApiService
import app.cache.ResponseCache
import app.mapper.ErrorMapper
import app.mapper.HomeContentMapper
import app.model2.HomeContentEntity
import app.result2.Result
import app.result.operators.singleMapErrors
import app.datastore.HomeContentSource
import app.videoprogress.VideoProgressDataStore
import au.com.norvilio.data.models.HomeContent
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import com.nytimes.android.external.store3.base.impl.BarCode

class HomeContentRepository @Inject constructor(
  private val api: ApiService,
  private val homeContentMapper: HomeContentMapper,
  private val videoProgressDataStore: VideoProgressDataStore,
  private val ffaErrorMapper: ErrorMapper,
  private val storeManager: ResponseCache
) : HomeContentSource {

  override fun getHomeContent(
    filterItems: List<String>,
    includeVideos: Boolean
  ): Single<Result<HomeContentEntity>> {
    val filterStringItems = filterItems.joinToString(",")
    val key = ResponseCache.join(filterStringItems)
    // A failed progress lookup falls back to the unchanged video instead of failing the whole
    // load, and an empty personalisedVideo list yields an empty list from toList. Because flatMap
    // merges results as they arrive, the rebuilt list may not keep the original video order.
    return storeManager.read<HomeContent>(
      BarCode("home_content", key),
      api.getHubHome(filterStringItems),
      HomeContentListType().type
    )
      .map { result: HomeContent -> homeContentMapper.buildHomeEntity(result, includeVideos) }
      .flatMap { homeContent ->
        Observable.fromIterable(homeContent.personalisedVideo)
          .flatMap { video ->
            videoProgressDataStore.getProgress(video.id.toString())
              .map { progress ->
                video.copy(
                  resumePosition = progress
                )
              }
              .onErrorReturn { video }
              .toObservable()
          }
          .toList()
          .map { personalisedVideoList ->
            homeContent.copy(
              personalisedVideo = personalisedVideoList
            )
          }
      }
      .singleMapErrors(ffaErrorMapper)
  }

  class HomeContentListType : TypeToken<HomeContent>()
}
