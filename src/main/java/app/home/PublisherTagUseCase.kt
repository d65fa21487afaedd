/*
 * Maps a publisher name to a short tag from the competition list, falling back to the given video
 * tag.
 */
package app.home

import javax.inject.Inject

import app.notification.data.FootballDataSource
import app.result2.Streams
import app.rx.observeOnSingle
import io.reactivex.Single

class PublisherTagUseCase @Inject constructor(
    private val configRepository: FootballDataSource,
    private val schedulerProvider: Streams,
) {

    fun observePublisherTag(publisher: String, videoTag: String): Single<String> {
        return configRepository.getCompetitions()
            .map { entities ->
                val entity = entities.firstOrNull { it.name == publisher }
                val result = entity?.shortName
                return@map result ?: videoTag
            }.observeOnSingle(schedulerProvider)
    }
}
