/*
 * Exercises the Result stream operators and the mappers that turn throwables and items into Result
 * values. Errors pass through an ErrorHolder mapper into Failure values; unwrapResult turns a
 * Failure back into a stream error, mapResult maps only Success values, and ResultObserver numbers
 * successes as they arrive.
 */
package app.result

import app.result.operators.mapErrors
import app.result.operators.singleMapErrors
import app.result.operators.unwrapResult
import app.result2.ErrorHolder
import app.result2.Maybe
import app.result2.Mapper
import app.result2.Result
import app.result2.ResultMapper
import app.rx.mapResult
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultPipelineTest {

    /**
     * IOException maps to IoError and any other throwable to UnknownError.
     */
    private val errors = object : ResultMapper<Throwable, ErrorHolder>() {
        override fun mapItem(item: Throwable) =
            if (item is IOException) ErrorHolder.IoError(item) else ErrorHolder.UnknownError(item)
    }

    @Test
    fun `an error becomes one mapped failure and the stream completes`() {
        val boom = IOException("offline")
        // The error ends the source but reaches the subscriber as a second value, a Failure
        // holding the same exception, after which the stream completes.
        val values = Observable.just(1).concatWith(Observable.error(boom)).mapErrors(errors).test()
            .assertComplete().assertNoErrors().values()
        assertEquals(Result.Success(1), values[0])
        val failure = values[1] as Result.Failure
        assertTrue(failure.error is ErrorHolder.IoError)
        assertSame(boom, failure.error.cause)

        // A Single's error gives its one value as a Failure; IllegalStateException is not an
        // IOException, so it becomes UnknownError.
        val single = Single.error<Int>(IllegalStateException()).singleMapErrors(errors).test().values().single()
        assertTrue((single as Result.Failure).error is ErrorHolder.UnknownError)
    }

    @Test
    fun `unwrap rethrows the cause of a failure and mapResult keeps it`() {
        val cause = IOException()
        val results = Observable.just<Result<Int>>(Result.Success(2), Result.Failure(ErrorHolder.ApiError(cause)))
        // The success 2 is emitted, then the Failure ends the stream with the very exception it
        // holds.
        results.unwrapResult().test().assertValues(2).assertError(cause)
        // Only the success is mapped, 2 to 20; the failure passes on with its cause.
        val mapped = results.mapResult { it * 10 }.test().values()
        assertEquals(Result.Success(20), mapped[0])
        assertSame(cause, (mapped[1] as Result.Failure).error.cause)
    }

    @Test
    fun `result observer counts successes only and hands failures on`() {
        val seen = mutableListOf<String>()
        val observer = object : ResultObserver<String>() {
            override fun onIndexedValue(value: String, index: Int) { seen += "$value#$index" }
            override fun onFailure(error: ErrorHolder) { seen += "failure" }
        }
        Observable.just<Result<String>>(
            Result.Success("a"), Result.Failure(ErrorHolder.TimeoutError(IOException())), Result.Success("b")
        ).subscribe(observer)
        // The index counts successes from 1 and a failure does not advance it, so "b" is 2, not 3.
        assertEquals(listOf("a#1", "failure", "b#2"), seen)
    }

    @Test
    fun `mappers drop or keep nulls as their contracts say`() {
        val evenOnly = object : Mapper<Int, String?>() {
            override fun mapItem(item: Int) = if (item % 2 == 0) "$item" else null
        }
        // Mapper drops items mapped to null, leaving "2" from 1, 2, 3, and a null list gives an
        // empty one; ResultMapper below keeps the null for 1.
        assertEquals(listOf("2"), evenOnly.mapList(listOf(1, 2, 3)))
        assertEquals(emptyList<String>(), evenOnly.mapList(null))
        val keepAll = object : ResultMapper<Int, String?>() {
            override fun mapItem(item: Int) = evenOnly.mapItem(item)
        }
        assertEquals(listOf(null, "2"), keepAll.mapList(listOf(1, 2)))
        // An empty Maybe gives a null value; Maybe.of(4) maps to "4".
        assertNull(keepAll.mapResult(Maybe.empty()).value)
        assertEquals("4", keepAll.mapResult(Maybe.of(4)).value)
    }
}
