package app.home

import javax.inject.Inject

import app.model2.CompetitionConfig
import app.model2.FootballResourceEntity
import app.notification.data.FootballDataSource
import app.notification.data.NotificationFilterSource
import app.result2.Streams
import app.rx.observeOnObservable
import io.reactivex.Observable

class PublisherResourceLoader @Inject constructor(
    private val footballResourceRepository: NotificationFilterSource,
    private val appConfigRepository: FootballDataSource,
    private val schedulerProvider: Streams
) {
    /**
     * Entities are read once, filtered, then searched for the given publisher.
     */
    fun loadPublisherResource(publisher: String): Observable<CompetitionConfig> {

        return appConfigRepository.getCompetitions()
            .toObservable()
            .flatMap { entities ->
                footballResourceRepository.filterEntities(entities).toObservable()
            }
            .flatMap { filtered ->
                ResourceByPublisherFinder(publisher)(filtered)
                    ?.let { Observable.just(it) } ?: Observable.empty()
            }
            .map(ResourceBodyExtractor)
            .observeOnObservable(schedulerProvider)
    }

    /**
     * Keeps only the resourceEntity; the rest of the wrapper is dropped.
     */
    private object ResourceBodyExtractor : (FootballResourceEntity) -> CompetitionConfig {
        override fun invoke(it: FootballResourceEntity) = it.resourceEntity
    }

    /**
     * Exact, case-sensitive publisher match: the entity's publisher tag (e.g. "aleague", from home
     * and the squad) or its name (e.g. "A-League Men", a match's publisher from the match centre);
     * with several entities of one publisher the first wins, and no match gives null.
     */
    private class ResourceByPublisherFinder(private val publisher: String) :
        (List<FootballResourceEntity>) -> FootballResourceEntity? {
        override fun invoke(resource: List<FootballResourceEntity>): FootballResourceEntity? {
            return resource.firstOrNull {
                it.footballEntity.publisher == publisher || it.footballEntity.name == publisher
            }
        }
    }
}
