package app.home

import app.notification.data.FavouriteSource
import app.result2.Streams
import app.rx.observeOnObservable
import fi.o_2
import io.reactivex.Observable

class MatchScoresUseCase(
    private val showMatchScoresRepository: FavouriteSource,
    private val schedulerProvider: Streams
) {
    /**
     * Each emitted favourites list is passed through o_2.n0 before it is observed on the scheduler
     * from schedulerProvider.
     */
    fun getMatchScores(): Observable<List<Long>> {
        return showMatchScoresRepository.getFavourites()
            .map { scoreIds ->
                o_2.n0(scoreIds)
            }
            .observeOnObservable(schedulerProvider)
    }

}
