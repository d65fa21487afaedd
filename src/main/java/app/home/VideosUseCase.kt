/*
 * Fetches pages of videos from TeamListSource, each wrapped in Result, by publisher, by filter
 * values, or by publisher and team. Each method trims any emitted list longer than size to its
 * first size items via mapResult, then applies observeOnObservable.
 */
package app.home

import javax.inject.Inject

import app.notification.data.TeamListSource
import app.result2.Result
import app.result2.Streams
import app.model2.VideoEntity
import app.rx.mapResult
import app.rx.observeOnObservable
import io.reactivex.Observable

class VideosUseCase @Inject constructor(
    private val videosRepository: TeamListSource,
    private val schedulerProvider: Streams
) {
    fun getVideosByPublisher(publisher: String, page: Int = 0, size: Int = 20): Observable<Result<List<VideoEntity>>> {


        return videosRepository.fetchTeamListPaged(page, size, publisher)
            .mapResult { videos ->
                if (videos.size > size) videos.take(size)
                else videos
            }
            .observeOnObservable(schedulerProvider)
    }

    fun getVideosByFilter(filterItems: List<String>, page: Int = 1, size: Int = 20): Observable<Result<List<VideoEntity>>> {

        // The filter query defaults to page 1, while the other two default to page 0. Repeated
        // filter values are removed by distinct, and size is not sent to the repository.
        return videosRepository.fetchTeamList(
            filterItems.distinct(),
            page
        ).mapResult { videos ->
            if (videos.size > size) videos.take(size)
            else videos
        }.observeOnObservable(schedulerProvider)
    }

    fun getVideosByTeam(publisher: String, teamName: String, page: Int = 0, size: Int = 20): Observable<Result<List<VideoEntity>>> {

        // With size 20, a list of 23 videos is cut to its first 20, and a list of 15 passes
        // unchanged.
        return videosRepository.fetchTeamListFiltered(page, size, publisher, teamName)
            .mapResult { videos ->
                if (videos.size > size) videos.take(size)
                else videos
            }
            .observeOnObservable(schedulerProvider)
    }

    companion object
}
