package app.time

import kotlin.time.Duration

/**
 * Two unrelated clocks: one relative to boot, one absolute in microseconds. Never subtract one
 * from the other.
 */
interface TimeProvider {

    /**
     * Represent time since start of the device.
     */
    fun elapsedRealTime(): Duration

    /**
     * Represent wall clock time in microseconds since UNIX epoch.
     */
    fun wallClockTime(): Long

}
