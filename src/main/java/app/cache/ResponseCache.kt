package app.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nytimes.android.external.fs3.SourcePersisterFactory
import com.nytimes.android.external.store3.base.impl.BarCode
import com.nytimes.android.external.store3.base.impl.MemoryPolicy
import com.nytimes.android.external.store3.base.impl.Store
import com.nytimes.android.external.store3.base.impl.StoreBuilder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okio.BufferedSource
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import com.nytimes.android.external.store3.middleware.GsonParserFactory

class ResponseCache(private val gson: Gson, private val cacheDirectory: File) {
    private val persisters: MutableMap<BarCode, Store<*, BarCode>> = hashMapOf()

    companion object KeyBuilder {
        // Joins with a separator, so ("a1", "2") and ("a", "12") stay apart. A null argument
        // appends "null".
        fun join(vararg args: Any?): String {
            val builder = StringBuilder()
            for (arg in args) {
                if (builder.isNotEmpty()) builder.append('|')
                builder.append(arg.toString())
            }

            return builder.toString()
        }
    }

    /**
     * The timeout is counted in seconds, so the default 10 means ten seconds.
     */
    inline fun <reified T> read(
        barCode: BarCode,
        source: Single<BufferedSource>,
        type: Type = object : TypeToken<T>() {}.type,
        timeout: Long = 10
    ): Single<T> {
        return getOrCreatePersister<T>(barCode, source, type, timeout).get(barCode)
    }

    inline fun <reified T> fetch(
        barCode: BarCode,
        source: Single<BufferedSource>,
        type: Type = object : TypeToken<T>() {}.type,
        timeout: Long = 10
    ): Single<T> {
        return getOrCreatePersister<T>(barCode, source, type, timeout).fetch(barCode)
    }

    // One persister per key, built on first use and reused afterwards.
    @PublishedApi internal fun <T> getOrCreatePersister(
        barCode: BarCode,
        source: Single<BufferedSource>,
        type: Type,
        timeout: Long
    ) = persisters.getOrPut(barCode) {
        // Later calls for the same barCode reuse this first persister, even with a different
        // source, type or timeout. The cast to Store<T, BarCode> is unchecked.
        StoreBuilder.parsedWithKey<BarCode, BufferedSource, T>()
            // The store shares an in-flight request with later callers, so it runs on its own
            // thread: a first caller's disposal interrupts that caller's thread, not the request.
            .fetcher { identitySource(source, it).subscribeOn(Schedulers.io()) }
            .memoryPolicy(MemoryPolicy.builder().setExpireAfterWrite(timeout).setExpireAfterTimeUnit(TimeUnit.SECONDS).build())
            .parser(GsonParserFactory.createSourceParser<T>(gson, type))
            .persister(SourcePersisterFactory.create(cacheDirectory))
            .open()
    } as Store<T, BarCode>

    /**
     * Ignores the key and returns the same source for every request.
     */
    private fun identitySource(source: Single<BufferedSource>, key: BarCode): Single<BufferedSource> {
        return source
    }
}
