package api

import java.lang.reflect.Type
import okhttp3.j0_2
import okio.e_2
import retrofit2.c
import retrofit2.k_2

// Hands the raw body source to calls that declare it as their result type.
class BufferedSourceConverterFactory : c.a_2() {

	private fun extractBody(body: j0_2) = body.k()

	override fun b(
		type: Type,
		annotations: Array<out Annotation>,
		retrofit: k_2
	): c<j0_2, *>? = when {
		// Only this exact type matches; returning null for any other type lets later factories
		// handle it.
		type == e_2::class.java -> c<j0_2, e_2> { body -> extractBody(body) }

		else -> null
	}
}
