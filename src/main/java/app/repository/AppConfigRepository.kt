/*
 * Serves the app configuration through a Store that keeps one parsed AppConfig under a fixed
 * BarCode, backed by memory and by file records in the injected cache directory. The init block
 * wires the fetcher, Gson parser and persister together, and it must run before getAppConfig reads
 * the cache field. getAppConfig pulls the config through the store, maps the model to an entity
 * and turns every error into a Result.Failure. Because of that, the returned Single succeeds even
 * when loading fails.
 */
package app.repository

import javax.inject.Inject

import timber.log.Timber

import api.ApiService
import com.nytimes.android.external.fs3.FileSystemRecordPersister
import okio.BufferedSource
import app.cache.KeyConverter
import app.cache.ResponseCache
import app.datastore.AppConfigLocalDataStore
import app.mapper.AppConfigMapper
import app.mapper.ErrorMapper
import app.model2.AppConfigEntity
import app.result2.Result
import au.com.norvilio.data.models.AppConfig
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.TimeUnit
import com.nytimes.android.external.fs3.filesystem.FileSystemFactory
import com.nytimes.android.external.store3.base.impl.BarCode
import com.nytimes.android.external.store3.base.impl.MemoryPolicy
import com.nytimes.android.external.store3.base.impl.Store
import com.nytimes.android.external.store3.base.impl.StoreBuilder
import com.nytimes.android.external.store3.middleware.GsonParserFactory
import io.reactivex.Single

class AppConfigRepository @Inject constructor(
        private val api: ApiService,
        gson: Gson,
        cacheDirectory: File,
        private val appConfigEntityMapper: AppConfigMapper,
        private val ffaErrorMapper: ErrorMapper
) : AppConfigLocalDataStore {

    companion object {
        private const val TWENTY_FOUR_HOURS = 24
        private const val MAX_DISK_SPACE_IN_MEGABYTES = 10L
        private const val APP_CONFIG = "appConfig"
        private const val APP_CONFIG_KEY = "app_config"
    }
    private val cache: Store<AppConfig, BarCode>

    init {
        // The fetcher ignores the key and always calls getHubConfig, so every BarCode resolves to
        // the same response. The raw source is parsed with Gson into AppConfig before it is kept
        // in memory.
        val builder = StoreBuilder.parsedWithKey<BarCode, BufferedSource, AppConfig>()
                .fetcher { key -> api.getHubConfig() }
                .memoryPolicy(MemoryPolicy.builder().setExpireAfterWrite(MAX_DISK_SPACE_IN_MEGABYTES).setExpireAfterTimeUnit(TimeUnit.SECONDS).build())
                .networkBeforeStale()
                .parser(GsonParserFactory.createSourceParser<AppConfig>(gson, AppConfig::class.java))
        val diskStorage = FileSystemFactory.create(cacheDirectory)
        // Disk records are treated as stale 24 hours after they are written; the store is only
        // usable after open().
        cache = builder.persister(FileSystemRecordPersister.create(diskStorage, KeyConverter(), TWENTY_FOUR_HOURS.toLong(), TimeUnit.HOURS)).open()
    }

    override fun getAppConfig(): Single<Result<AppConfigEntity>> {
        val key = BarCode(APP_CONFIG_KEY, ResponseCache.join(APP_CONFIG))
        // Store's fetch asks the fetcher for fresh data rather than serving a cached value.
        // Failures from the network, the parser or the mapper are logged, then mapped into the
        // Failure result.
        return cache.fetch(key).map { appConfigEntityMapper.map(it) }.map<Result<AppConfigEntity>> { Result.Success(it) }.onErrorReturn { e ->
            Timber.e(e)
            Result.Failure(ffaErrorMapper.map(e))
        }
    }
}
