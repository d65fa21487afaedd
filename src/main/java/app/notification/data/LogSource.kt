package app.notification.data

import io.reactivex.Maybe

interface LogSource {
    /**
     * Log text is delivered as an Maybe of String rather than q_2.
     */
    fun getLog(): Maybe<String>
}
