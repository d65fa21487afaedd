package app.home

import app.notification.data.FootballDataSource
import app.result2.Streams
import app.rx.observeOnSingle
import og.x_2

class PublisherTagUseCase(
    private val configRepository: FootballDataSource,
    private val schedulerProvider: Streams,
) {

    fun observePublisherTag(publisher: String, videoTag: String): x_2<String> {
        return configRepository.observeFootballItems()
            .z { entities ->
                val entity = entities.firstOrNull { it.name == publisher }
                val result = entity?.shortName
                return@z result ?: videoTag
            }.observeOnSingle(schedulerProvider)
    }
}
