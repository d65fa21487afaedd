/*
 * Showing a match's score is done by removing that match id through
 * FavouriteSource.removeFavourite, and the resulting Completable is passed through the Streams
 * helper.
 */
package app.home

import javax.inject.Inject

import app.notification.data.FavouriteSource
import app.result2.Streams
import app.rx.observeOnCompletable
import io.reactivex.Completable

class ShowMatchScoresUseCase @Inject constructor(private val showMatchScoresRepository: FavouriteSource,
                             private val schedulerProvider: Streams) {

    fun showScores(matchId: Long): Completable = showMatchScoresRepository
            .removeFavourite(matchId)
            .observeOnCompletable(schedulerProvider)
}
