package app.notification.data

import app.model2.AdState
import app.model2.AppConfigEntity
import app.model2.FootballEntity
import app.model2.VideoSettingsEntity
import app.result2.Result
import io.reactivex.Observable
import io.reactivex.Single

/**
 * fetchMatches returns a Observable while the other calls return Single. getAd takes a nullable
 * section id.
 */
interface FootballDataSource {
    fun observeConfigs(): Single<Result<AppConfigEntity>>
    fun fetchMatches(): Observable<Result<AppConfigEntity>>
    fun getCompetitions(): Single<List<FootballEntity>>
    fun getConfigForPublisher(publisher: String): Single<Result<VideoSettingsEntity>>
    fun getAdItems(): Single<List<FootballEntity.Competition>>
    fun getAd(section: String, id: Long?): Single<AdState>
    fun observeEnabled(): Single<Boolean>
}
