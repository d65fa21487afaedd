/*
 * Maps a list of FootballEntity to FootballResourceEntity items, delivered once as a Single.
 */
package app.notification.data

import app.model2.FootballEntity
import app.model2.FootballResourceEntity
import io.reactivex.Single

interface NotificationFilterSource {

    fun filterEntities(entities: List<FootballEntity>): Single<List<FootballResourceEntity>>

}
