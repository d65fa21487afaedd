package api

import java.lang.reflect.Type
import okhttp3.ResponseBody
import okio.BufferedSource
import retrofit2.Converter
import retrofit2.Retrofit

// Hands the raw body source to calls that declare it as their result type.
class BufferedSourceConverterFactory : Converter.Factory() {

	private fun extractBody(body: ResponseBody) = body.source()

	override fun responseBodyConverter(
		type: Type,
		annotations: Array<out Annotation>,
		retrofit: Retrofit
	): Converter<ResponseBody, *>? = when {
		// Only this exact type matches; returning null for any other type lets later factories
		// handle it.
		type == BufferedSource::class.java -> Converter<ResponseBody, BufferedSource> { body -> extractBody(body) }

		else -> null
	}
}
