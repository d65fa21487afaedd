package app.notification.data

import app.model2.AdState
import app.model2.AppConfigEntity
import app.model2.FootballEntity
import app.model2.VideoSettingsEntity
import app.result2.Result
import og.q_2
import og.x_2

/**
 * fetchMatches returns a q_2 while the other fetch calls return x_2. fetchAdState takes a nullable
 * timeout.
 */
interface FootballDataSource {
    fun fetchAppConfig(): x_2<Result<AppConfigEntity>>
    fun fetchMatches(): q_2<Result<AppConfigEntity>>
    fun fetchFootballs(): x_2<List<FootballEntity>>
    fun fetchVideoSettings(uri: String): x_2<Result<VideoSettingsEntity>>
    fun fetchCompetitions(): x_2<List<FootballEntity.Competition2>>
    fun fetchAdState(vastUrl: String, timeoutMillis: Long?): x_2<AdState>
    fun isAvailable(): x_2<Boolean>
}
