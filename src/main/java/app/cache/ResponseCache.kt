package app.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jf.j_2
import mf.a_2
import mf.c
import mf.v_2
import mf.w_2
import og.x_2
import okio.e_2
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

class ResponseCache(private val gson: Gson, private val cacheDirectory: File) {
    private val persisters: MutableMap<a_2, v_2<*, a_2>> = hashMapOf()

    companion object KeyBuilder {
        // Appends with no separator, so ("a1", "2") and ("a", "12") both give "a12". A null
        // argument appends "null".
        fun join(vararg args: Any?): String {
            val builder = StringBuilder()
            for (arg in args) {
                builder.append(arg.toString())
            }

            return builder.toString()
        }
    }

    /**
     * The timeout is counted in seconds, so the default 10 means ten seconds.
     */
    fun <T> read(
        barCode: a_2,
        source: x_2<e_2>,
        type: Type = object : TypeToken<T>() {}.type,
        timeout: Long = 10
    ): x_2<T> {
        return getOrCreatePersister<T>(barCode, source, type, timeout).get(barCode)
    }

    fun <T> fetch(
        barCode: a_2,
        source: x_2<e_2>,
        type: Type = object : TypeToken<T>() {}.type,
        timeout: Long = 10
    ): x_2<T> {
        return getOrCreatePersister<T>(barCode, source, type, timeout).a(barCode)
    }

    // One persister per key, built on first use and reused afterwards.
    private fun <T> getOrCreatePersister(
        barCode: a_2,
        source: x_2<e_2>,
        type: Type,
        timeout: Long
    ) = persisters.getOrPut(barCode) {
        // Later calls for the same barCode reuse this first persister, even with a different
        // source, type or timeout. The cast to v_2<T, a_2> is unchecked.
        w_2.a()
            .a { identitySource(source, it) }
            .b(c.a().c(timeout).b(TimeUnit.SECONDS).a())
            .e(nf.a_2.a(gson, type))
            .f(j_2.a(cacheDirectory))
            .d()
    } as v_2<T, a_2>

    /**
     * Ignores the key and returns the same source for every request.
     */
    private fun identitySource(source: x_2<e_2>, key: a_2): x_2<e_2> {
        return source
    }
}
