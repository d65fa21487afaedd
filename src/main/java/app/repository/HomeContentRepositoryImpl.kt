/*
 * Fetches home content for a set of filter items through the response cache and builds a
 * HomeContentEntity from it. It then fills in each personalised video's resume position from the
 * video progress store. Errors from the fetch or mapping pass through singleMapErrors with the
 * error mapper, so callers get a Single of Result.
 */
package app.repository

import javax.inject.Inject

import api.ApiService
import app.cache.ResponseCache
import app.result.operators.singleMapErrors
import app.mapper.ErrorMapper
import app.mapper.HomeContentMapper
import app.model2.HomeContentEntity
import app.result2.Result
import app.datastore.HomeContentSource
import app.videoprogress.VideoProgressDataStore
import au.com.norvilio.data.models.HomeContent
import com.nytimes.android.external.store3.base.impl.BarCode
import io.reactivex.Observable
import io.reactivex.Single

class HomeContentRepositoryImpl @Inject constructor(
  private val api: ApiService,
  private val homeContentMapper: HomeContentMapper,
  private val videoProgressDataStore: VideoProgressDataStore,
  private val ffaErrorMapper: ErrorMapper,
  private val storeManager: ResponseCache,
) : HomeContentSource {
  override fun getHomeContent(filterItems: List<String>, full: Boolean): Single<Result<HomeContentEntity>> {
    // The same comma-joined string is both the cache key part and the API argument, so list order
    // changes the key: ["a","b"] gives "a,b", a different entry from "b,a".
    val filterItemsString = filterItems.joinToString(",")
    val key =
      BarCode(
        "home_content",
        ResponseCache.join(filterItemsString),
      )
    // The type token tells the cache to read the stored response back as HomeContent.
    return storeManager.fetch<HomeContent>(
        key,
        api.getHubHome(filterItemsString),
        type = HomeContentTypeToken().type,
      )
      .map {
        homeContentMapper.buildHomeEntity(it, full)
      }
      // Attach the stored playback progress to each personalised video; a failed lookup keeps the video as it is
      .flatMap { content ->
        Observable.fromIterable(content.personalisedVideo)
          .flatMap { video ->
            videoProgressDataStore.getProgress(video.id.toString())
              .map { video.copy(resumePosition = it) }
              .onErrorReturn { video }
              .toObservable()
          }
          .toList()
          .map { content.copy(personalisedVideo = it) }
      }
      .singleMapErrors(ffaErrorMapper)
  }
}
