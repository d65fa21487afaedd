package app.home

import javax.inject.Inject

import app.notification.data.FavouriteSource
import app.result2.Streams
import app.rx.observeOnObservable
import io.reactivex.Observable

class MatchScoresUseCase @Inject constructor(
    private val showMatchScoresRepository: FavouriteSource,
    private val schedulerProvider: Streams
) {
    /**
     * Each emitted favourites list is sorted before it is observed on the scheduler
     * from schedulerProvider.
     */
    fun getMatchScores(): Observable<List<Long>> {
        return showMatchScoresRepository.getFavourites()
            .map { scoreIds ->
                scoreIds.sorted()
            }
            .observeOnObservable(schedulerProvider)
    }

}
