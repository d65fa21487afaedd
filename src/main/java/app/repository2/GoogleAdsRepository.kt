/*
 * Reads app configuration from a local and a remote AppConfigLocalDataStore. From it, it derives
 * ad paths, ad-eligible competitions, per-publisher video settings and an update flag. Most reads
 * use only the local store, fetchMatches emits local then remote, and observeEnabled reads only
 * the remote store. Where a Result fails, the extractors fall back to defaults: an empty list,
 * false, or AdState.Idle.
 */
package app.repository2

import app.result2.Result
import app.result2.Streams
import app.datastore.AppConfigLocalDataStore
import app.mapper.AdPathBuilder
import app.mapper.PublisherAccountMapper
import app.model2.AdState
import app.model2.AppConfigEntity
import app.model2.FootballEntity
import app.model2.VideoSettingsEntity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.rx.mapSingleResult
import app.notification.data.FootballDataSource

class GoogleAdsRepository(
  private val localDataStore: AppConfigLocalDataStore,
  private val remoteDataStore: AppConfigLocalDataStore,
  private val schedulerProvider: Streams,
  private val googleAdsMapper: AdPathBuilder
) : FootballDataSource {

    /**
     * The local and remote Singles are concatenated into one stream, which is subscribed on the
     * provider's errorFlow scheduler and observed on the Android main thread. distinct() then
     * suppresses a remote config equal to the local one.
     */
    override fun fetchMatches(): Observable<Result<AppConfigEntity>> =
      localDataStore.getAppConfig()
        .concatWith(remoteDataStore.getAppConfig())
        .subscribeOn(schedulerProvider.errorFlow)
        .observeOn(AndroidSchedulers.mainThread())
        .toObservable()
        .distinct()

    override fun getAdItems(): Single<List<FootballEntity.Competition>> =
      getCompetitions()
        .map(AdItemFilter)

    override fun observeConfigs(): Single<Result<AppConfigEntity>> =
      localDataStore.getAppConfig()

    override fun getConfigForPublisher(publisher: String): Single<Result<VideoSettingsEntity>> =
      localDataStore.getAppConfig()
        .mapSingleResult(ConfigByPublisherFinder(publisher))

    override fun getCompetitions(): Single<List<FootballEntity>> =
      localDataStore.getAppConfig()
        .map(CompetitionsExtractor)

    private object AdItemFilter : (List<FootballEntity>) -> List<FootballEntity.Competition>
    {
        // Only Competition entries whose id is in CentralAdTags pass; other FootballEntity kinds
        // are dropped, and an empty list stays empty.
        override fun invoke(list: List<FootballEntity>): List<FootballEntity.Competition> =
            list.filterIsInstance<FootballEntity.Competition>().filter { (it.id in CentralAdTags) }
    }

    private object CompetitionsExtractor : (Result<AppConfigEntity>) -> List<FootballEntity>
    {
        /**
         * A failed Result yields an empty list, so getAdItems also emits an empty list in that
         * case.
         */
        override fun invoke(result: Result<AppConfigEntity>): List<FootballEntity> = when (result)
        {
            is Result.Success -> result.data.footballItems
            else -> emptyList()
        }
    }

    override fun observeEnabled(): Single<Boolean> =
      remoteDataStore.getAppConfig()
        .map(EnabledExtractor)

    private object EnabledExtractor : (Result<AppConfigEntity>) -> Boolean
    {
        // Only a successful remote read can report that an update is required, and any failure
        // reads as false.
        override fun invoke(result: Result<AppConfigEntity>): Boolean = when (result)
        {
            is Result.Success -> result.data.isUpdateRequired
            else -> false
        }
    }

    override fun getAd(
      section: String,
      id: Long?
    ): Single<AdState> {

        // The section path is built from the config's football items and the optional id, and a
        // failed config read gives AdState.Idle rather than an error.
        val extractor: (Result<AppConfigEntity>) -> AdState = {
            when (it) {
                is Result.Success -> googleAdsMapper.buildSectionPath(section, it.data.footballItems, id)
                else -> AdState.Idle
            }
        }

        return localDataStore.getAppConfig().map(extractor)
    }

    private class ConfigByPublisherFinder(private val publisher: String) : (AppConfigEntity) -> VideoSettingsEntity
    {
        override fun invoke(appConfig: AppConfigEntity): VideoSettingsEntity{
            val videos = appConfig.videoSettings
            val findClause: (VideoSettingsEntity) -> Boolean = { it.publisher == publisher }
            // Picks the first video settings entry for this publisher; if none matches, for
            // example for an unknown publisher, it returns PublisherAccountMapper's default.
            return videos.firstOrNull(findClause) ?: PublisherAccountMapper.createDefault()
        }
    }

    companion object
    {
        // Competition ids that getAdItems keeps; a Competition with any other id is dropped.
        private val CentralAdTags = setOf<Long>(214L, 685L, 684L)
    }
}
