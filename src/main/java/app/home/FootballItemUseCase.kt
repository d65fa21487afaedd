package app.home

import javax.inject.Inject

import app.model2.ActiveSeasonEntity
import app.model2.FootballEntity
import app.notification.data.FootballDataSource
import app.result2.Streams
import app.rx.observeOnSingle
import io.reactivex.Single

class FootballItemUseCase @Inject constructor(
    private val appConfigRepository: FootballDataSource,
    private val schedulerProvider: Streams) {

    companion object

    class FootballItemFinder(private val footballId: Long) : (List<FootballEntity>) -> ActiveSeasonEntity {

        /**
         * The first item with a matching id wins. NationalTeam supplies its own competitionId;
         * Competition uses footballId as competitionId. No match or another subtype yields zeros
         * and an empty shortName rather than an error.
         */
        override fun invoke(footballItems: List<FootballEntity>): ActiveSeasonEntity {
            val matched = footballItems.find { footballItemEntity -> footballItemEntity.id == this.footballId }
            // Example: footballId 12 matches a Competition with activeSeasonId 40, which gives
            // (40, 12, its shortName).
            return when (matched) {
                is FootballEntity.NationalTeam -> ActiveSeasonEntity(id = (matched).activeSeasonId, competitionId = (matched).competitionId, competitionShortName = (matched).shortName)
                is FootballEntity.Competition -> ActiveSeasonEntity(id = (matched).activeSeasonId, competitionId = this.footballId, competitionShortName = (matched).shortName)
                else -> ActiveSeasonEntity(id = 0, competitionId = 0, competitionShortName = "")
            }
        }
    }

    fun findItem(footballId: Long): Single<ActiveSeasonEntity> {
        return appConfigRepository
            .getCompetitions()
            .map(FootballItemFinder(footballId))
            .observeOnSingle(schedulerProvider)
    }
}
