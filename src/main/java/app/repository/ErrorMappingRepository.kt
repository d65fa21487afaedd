/*
 * Turns a throwable into an article-list result: an HTTP 403 gives a successful empty list, and
 * any other error, including non-HTTP ones whose code is null, becomes a mapped failure.
 */
package app.repository

import app.datastore.ErrorRepository
import app.mapper.ErrorMapper
import app.model2.ArticleEntity
import app.result2.Result
import retrofit2.HttpException

abstract class ErrorMappingRepository : ErrorRepository {
    // A 403 response yields an empty list instead of an error
    protected fun mapError(ffaErrorMapper: ErrorMapper, throwable: Throwable): Result<List<ArticleEntity>> =
        when ((throwable as? HttpException)?.code()) {
            403 -> Result.Success(emptyList())
            else -> Result.Failure(ffaErrorMapper.map(throwable))
        }
}
