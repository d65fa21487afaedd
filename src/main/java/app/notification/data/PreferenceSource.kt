package app.notification.data

import app.model2.FootballEntity
import app.model2.HomeContentEntity
import app.result2.Result
import og.q_2

interface PreferenceSource {

    /**
     * The refresh flag is passed alongside the entity list for one HomeContentEntity result.
     */
    fun fetchPreferences(entities: List<FootballEntity>, refresh: Boolean): q_2<Result<HomeContentEntity>>

}
