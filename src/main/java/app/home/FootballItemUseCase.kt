package app.home

import app.model2.ActiveSeasonEntity
import app.model2.FootballEntity
import app.notification.data.FootballDataSource
import app.result2.Streams
import app.rx.observeOnSingle
import io.reactivex.Single

class FootballItemUseCase(
    private val appConfigRepository: FootballDataSource,
    private val schedulerProvider: Streams) {

    companion object

    class FootballItemFinder(private val footballId: Long) : (List<FootballEntity>) -> ActiveSeasonEntity {

        /**
         * The first item with a matching id wins. NationalTeam supplies its own competitionId;
         * Competition2 uses footballId as competitionId. No match or another subtype yields zeros
         * and an empty shortName rather than an error.
         */
        override fun invoke(footballItems: List<FootballEntity>): ActiveSeasonEntity {
            val matched = footballItems.find { footballItemEntity -> footballItemEntity.id == this.footballId }
            // Example: footballId 12 matches a Competition2 with activeSeasonId 40, which gives
            // (40, 12, its shortName).
            return when (matched) {
                is FootballEntity.NationalTeam -> ActiveSeasonEntity(activeSeasonId = (matched).activeSeasonId, competitionId = (matched).competitionId, shortName = (matched).shortName)
                is FootballEntity.Competition2 -> ActiveSeasonEntity(activeSeasonId = (matched).activeSeasonId, competitionId = this.footballId, shortName = (matched).shortName)
                else -> ActiveSeasonEntity(activeSeasonId = 0, competitionId = 0, shortName = "")
            }
        }
    }

    fun findItem(footballId: Long): Single<ActiveSeasonEntity> {
        return appConfigRepository
            .getFootballItems()
            .map(FootballItemFinder(footballId))
            .observeOnSingle(schedulerProvider)
    }
}
