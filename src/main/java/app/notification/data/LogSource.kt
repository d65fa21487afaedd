package app.notification.data

import og.l_2

interface LogSource {
    /**
     * Log text is delivered as an l_2 of String rather than q_2.
     */
    fun getLog(): l_2<String>
}
