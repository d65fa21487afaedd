/*
 * TimeProvider backed by the device clocks: elapsed time since boot from
 * SystemClock.elapsedRealtime, and wall time from System.currentTimeMillis.
 */
package app.time

import android.os.SystemClock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class SystemTimeProvider : TimeProvider {

    override fun elapsedRealTime(): Duration {
        return SystemClock.elapsedRealtime().milliseconds
    }

    override fun wallClockTime(): Long {
        // The result has only millisecond precision: 1,234 ms becomes 1,234,000 µs, so the last
        // three digits are always zero.
        return System.currentTimeMillis() * MILLISECOND_TO_MICROSECOND
    }

    companion object {
        private const val MILLISECOND_TO_MICROSECOND = 1000L
    }

}
