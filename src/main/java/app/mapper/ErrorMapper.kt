package app.mapper

import app.result2.ErrorHolder
import app.result2.ResultMapper
import com.google.gson.JsonParseException
import com.nytimes.android.external.store3.util.ParserException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject

/**
 * Sorts a failure into the kinds the screens tell apart: timeout, server answer, unreadable
 * body, no connection, anything else.
 */
class ErrorMapper @Inject constructor() : ResultMapper<Throwable, ErrorHolder>() {
    override fun mapItem(item: Throwable): ErrorHolder = when (item) {
        is SocketTimeoutException -> ErrorHolder.TimeoutError(item)
        is HttpException -> ErrorHolder.ApiError(item)
        is JsonParseException, is ParserException, is IllegalStateException -> ErrorHolder.ParseError(item)
        is IOException -> ErrorHolder.IoError(item)
        else -> ErrorHolder.UnknownError(item)
    }

    fun mapError(error: Throwable): ErrorHolder = mapItem(error)
}
