package app.home

import app.notification.data.FootballDataSource
import app.notification.data.TeamSource
import app.result2.Streams
import app.rx.observeOnObservable
import og.q_2

class MatchCountUseCase(
    private val matchesRepository: TeamSource,
    private val appConfigRepository: FootballDataSource,
    private val schedulerProvider: Streams,
) {

    fun observeMatchCount(): q_2<Int> {
        val allLeagues = q_2.l0(0)

        return allLeagues
            .observeOnObservable(schedulerProvider)
    }

    companion object  {
    }
}
