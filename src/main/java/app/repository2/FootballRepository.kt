/*
 * Pairs each football entity with whatever the injected config mapper returns for that entity's
 * id, and builds the list lazily inside a Single.
 */
package app.repository2

import javax.inject.Inject

import app.mapper.CompetitionConfigMapper
import app.model2.FootballEntity
import app.model2.FootballResourceEntity
import app.notification.data.NotificationFilterSource
import io.reactivex.Single

class FootballRepository @Inject constructor(private val footballResourceEntityMapper: CompetitionConfigMapper) : NotificationFilterSource {

    /**
     * Keeps input order and size, so an empty list yields an empty list.
     */
    private fun mapEntitiesWithResources(footballEntities: List<FootballEntity>): List<FootballResourceEntity> {
        return footballEntities
            .map {
                FootballResourceEntity(
                    it,
                    footballResourceEntityMapper.map(it.id)
                )
            }
    }

    override fun filterEntities(footballEntities: List<FootballEntity>): Single<List<FootballResourceEntity>> {
        // fromCallable defers the mapping until subscription and repeats it for each subscriber;
        // an exception from the mapper reaches the subscriber as onError.
        return Single.fromCallable {
            mapEntitiesWithResources(footballEntities)
        }
    }
}
