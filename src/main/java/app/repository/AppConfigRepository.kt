package app.repository

import api.ApiService
import app.cache.CacheFactory
import app.cache.KeyConverter
import app.cache.ResponseCache
import app.datasource.AppConfigLocalDataStore
import app.mapper.AppConfigMapper
import app.mapper.ErrorMapper
import app.model2.AppConfigEntity
import app.result2.Result
import au.com.norvilio.data.models.AppConfig
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.TimeUnit

class AppConfigRepository(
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
    private val cache: mf.v_2<AppConfig, mf.a_2>

    init {
        val builder = mf.w_2.a<AppConfig, mf.a_2>()
                .a { key -> api.getHubConfig() }
                .b(mf.c.a().c(MAX_DISK_SPACE_IN_MEGABYTES).b(TimeUnit.SECONDS).a())
                .c()
                .e(nf.a_2.a(gson, AppConfig::class.java))
        val diskStorage = kf.c.a(cacheDirectory)
        // Passes 24 with TimeUnit.HOURS, a 24-hour duration, to the disk cache factory.
        cache = builder.f(CacheFactory.defaultBuilder.create(diskStorage, KeyConverter(), TWENTY_FOUR_HOURS.toLong(), TimeUnit.HOURS)).d()
    }

    override fun getAppConfig(): og.x_2<Result<AppConfigEntity>> {
        // A single fixed key, so only one app config entry is ever requested.
        val key = mf.a_2(APP_CONFIG_KEY, ResponseCache.createKey(APP_CONFIG))
        // Mapping to the entity happens before wrapping in Success.
        return cache.a(key).z { appConfigEntityMapper.map(it) }.z<Result<AppConfigEntity>> { Result.Success(it) }.D { e ->
            gk.a_2.a.c(e)
            Result.Failure(ffaErrorMapper.map(e))
        }
    }
}
