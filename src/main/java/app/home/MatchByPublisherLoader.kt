/*
 * Fetches match content for an id and publisher from TeamSource, maps each result's data through
 * MatchCopier with mapResult, and then passes the stream through observeOnObservable with the
 * injected Streams.
 */
package app.home

import javax.inject.Inject

import app.match.MatchContentEntity
import app.notification.data.TeamSource
import app.result2.Result
import app.result2.Streams
import app.rx.mapResult
import app.rx.observeOnObservable
import io.reactivex.Observable

class MatchByPublisherLoader @Inject constructor(
    private val matchesRepository: TeamSource,
    private val schedulerProvider: Streams
) {
    fun loadMatchByPublisher(id: Long, publisher: String): Observable<Result<MatchContentEntity>> {
        return matchesRepository.fetchTeamDetails(id, publisher)
            .mapResult(MatchCopier)
            .observeOnObservable(schedulerProvider)
    }

    /**
     * Builds a new MatchContentEntity from the received report, preview, news and video, so
     * consumers downstream get a distinct instance holding the same four values.
     */
    private object MatchCopier : (MatchContentEntity) -> MatchContentEntity {
        override fun invoke(it: MatchContentEntity) =
            MatchContentEntity(
                it.matchReport,
                it.matchPreview,
                it.matchNews,
                it.matchVideo
            )
    }
}
