/*
 * Loads the app configuration through a Store that calls the API, parses the response with Gson,
 * holds the result in memory and persists the raw record as a file under the given cache
 * directory. With networkBeforeStale, a stale disk record is refetched from the network first.
 * getAppConfig reads that store under one fixed key, maps the parsed model to an entity and wraps
 * it as a success, while errors along the way are logged and mapped to a failure result.
 */
package app.repository

import javax.inject.Inject

import timber.log.Timber

import api.ApiService
import app.cache.KeyConverter
import com.nytimes.android.external.fs3.FileSystemRecordPersister
import app.cache.ResponseCache
import app.datastore.AppConfigLocalDataStore
import app.mapper.AppConfigMapper
import app.mapper.ErrorMapper
import app.model2.AppConfigEntity
import app.result2.Result
import au.com.norvilio.data.models.AppConfig
import com.google.gson.Gson
import io.reactivex.Single
import java.io.File
import java.util.concurrent.TimeUnit
import com.nytimes.android.external.fs3.filesystem.FileSystemFactory
import com.nytimes.android.external.store3.base.impl.BarCode
import com.nytimes.android.external.store3.base.impl.MemoryPolicy
import com.nytimes.android.external.store3.base.impl.Store
import com.nytimes.android.external.store3.base.impl.StoreBuilder
import com.nytimes.android.external.store3.middleware.GsonParserFactory
import okio.BufferedSource

class AppConfigRepositoryImpl @Inject constructor(
    private val api: ApiService,
    gson: Gson,
    cacheDirectory: File,
    private val appConfigEntityMapper: AppConfigMapper,
    private val ffaErrorMapper: ErrorMapper
) : AppConfigLocalDataStore {

    // Kept in memory for 10 seconds and on disk for 24 hours
    private val appConfigStore: Store<AppConfig, BarCode> = StoreBuilder.parsedWithKey<BarCode, BufferedSource, AppConfig>()
        .fetcher { api.getHubConfig() }
        .memoryPolicy(MemoryPolicy.builder().setExpireAfterWrite(10L).setExpireAfterTimeUnit(TimeUnit.SECONDS).build())
        .networkBeforeStale()
        .parser(GsonParserFactory.createSourceParser<AppConfig>(gson, AppConfig::class.java))
        .persister(FileSystemRecordPersister.create(FileSystemFactory.create(cacheDirectory), KeyConverter(), 24L, TimeUnit.HOURS))
        .open()

    companion object {
        // Used as the BarCode type of the store key.
        private const val CONTENT_TYPE = "app_config"
    }

    /**
     * Every call uses the same key, so all callers share one cached record.
     */
    override fun getAppConfig(): Single<Result<AppConfigEntity>> =
        appConfigStore[BarCode(CONTENT_TYPE, ResponseCache.join("appConfig"))]
            .map { appConfigEntityMapper.map(it) }
            .map<Result<AppConfigEntity>> { Result.Success(it) }
            .onErrorReturn { e -> Timber.e(e); Result.Failure(ffaErrorMapper.map(e)) }
}
