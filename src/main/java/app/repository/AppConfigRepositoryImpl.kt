package app.repository

import api.ApiService
import app.cache.CachePathResolver
import app.cache.CachePersister
import app.cache.ResponseCache
import app.domain.AppConfigRepository
import app.mapper.AppConfigMapper
import app.mapper.ErrorMapper
import app.model2.AppConfigEntity
import app.result2.Result
import au.com.norvilio.data.models.AppConfig
import com.google.gson.Gson
import og.Single
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Uses its own store, persisted under cacheDirectory, instead of the shared ResponseCache.
 */
class AppConfigRepositoryImpl(
    private val api: ApiService,
    gson: Gson,
    cacheDirectory: File,
    private val appConfigEntityMapper: AppConfigMapper,
    private val ffaErrorMapper: ErrorMapper
) : AppConfigRepository {

    // Kept in memory for 10 seconds and on disk for 24 hours
    private val appConfigStore: mf.v_2<AppConfig, mf.a_2> = mf.w_2.a<mf.a_2, okio.e_2, AppConfig>()
        .a { api.getHubConfig() }
        .b(mf.c.a().c(10L).b(TimeUnit.SECONDS).a())
        .c()
        .e(nf.a_2.a(gson, AppConfig::class.java))
        .f(CachePersister.create(kf.c.create(cacheDirectory), CachePathResolver(), 24L, TimeUnit.HOURS))
        .open()

    companion object {
        // Together with the fixed "appConfig" part, this gives one constant key, so only a single
        // config entry is ever cached.
        private const val CONTENT_TYPE = "app_config"
    }

    /**
     * The explicit type argument lets onErrorReturn supply a Failure. Errors are reported as
     * results and never as stream errors.
     */
    override fun getAppConfig(): Single<Result<AppConfigEntity>> =
        appConfigStore[mf.a_2(CONTENT_TYPE, ResponseCache.keyBuilder.build("appConfig"))]
            .map { appConfigEntityMapper.map(it) }
            .map<Result<AppConfigEntity>> { Result.Success(it) }
            .onErrorReturn { e -> gk.a_2.a.c(e); Result.Failure(ffaErrorMapper.map(e)) }
}
