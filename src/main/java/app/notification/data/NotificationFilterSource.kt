package app.notification.data

import app.model2.FootballEntity
import app.model2.FootballResourceEntity
import og.x_2

interface NotificationFilterSource {

    /**
     * Takes FootballEntity values and yields FootballResourceEntity values for them.
     */
    fun filterEntities(entities: List<FootballEntity>): x_2<List<FootballResourceEntity>>

}
