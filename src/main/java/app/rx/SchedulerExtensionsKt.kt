/*
 * Applies one scheduler pairing to Completable, Observable and Single. Subscription happens on
 * schedulerProvider.errorFlow, and results are delivered downstream on
 * schedulerProvider.stateFlow. Operators chained after these calls also run on stateFlow.
 */
package app.rx

import app.result2.Streams
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

fun Completable.observeOnCompletable(schedulerProvider: Streams): Completable =
    subscribeOn(schedulerProvider.errorFlow)
        .observeOn(schedulerProvider.stateFlow)

fun <T> Observable<T>.observeOnObservable(schedulerProvider: Streams): Observable<T> =
    subscribeOn(schedulerProvider.errorFlow).observeOn(schedulerProvider.stateFlow)

fun <T> Single<T>.observeOnSingle(schedulerProvider: Streams): Single<T> =
    subscribeOn(schedulerProvider.errorFlow).observeOn(schedulerProvider.stateFlow)
