package app.notification.data

import io.reactivex.Maybe

interface LogSource {
    /**
     * Log text is delivered as a Maybe of String rather than an Observable.
     */
    fun getLog(): Maybe<String>
}
