package app.notification.data

import app.model2.AdState
import app.model2.AppConfigEntity
import app.model2.FootballEntity
import app.model2.VideoSettingsEntity
import app.result2.Result
import io.reactivex.Observable
import io.reactivex.Single

/**
 * fetchMatches returns a Observable while the other fetch calls return Single. fetchAdState takes a nullable
 * timeout.
 */
interface FootballDataSource {
    fun fetchAppConfig(): Single<Result<AppConfigEntity>>
    fun fetchMatches(): Observable<Result<AppConfigEntity>>
    fun fetchFootballs(): Single<List<FootballEntity>>
    fun fetchVideoSettings(uri: String): Single<Result<VideoSettingsEntity>>
    fun fetchCompetitions(): Single<List<FootballEntity.Competition2>>
    fun fetchAdState(vastUrl: String, timeoutMillis: Long?): Single<AdState>
    fun isAvailable(): Single<Boolean>
}
