// Stands in for Store3 middleware3 (com.nytimes.android:middleware3, not served): GsonParserFactory,
// parsers that read a raw response with Gson into the given type.
package com.nytimes.android.external.store3.middleware

import com.google.gson.Gson
import com.nytimes.android.external.store3.base.Parser
import okio.BufferedSource
import java.io.InputStreamReader
import java.lang.reflect.Type

object GsonParserFactory {
    @JvmStatic
    fun <T> createSourceParser(gson: Gson, type: Type): Parser<BufferedSource, T> =
        Parser { source -> source.use { gson.fromJson<T>(InputStreamReader(it.inputStream(), Charsets.UTF_8), type) } }
}
