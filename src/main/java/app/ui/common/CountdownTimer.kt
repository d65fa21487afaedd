/*
 * Counts seconds on a Timer thread and posts each tick to the Handler's thread. It calls
 * onFinished every durationSeconds ticks and restarts the count, until stop is called.
 */
package app.ui.common

import android.os.Handler
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class CountdownTimer(private val durationSeconds: Long) {

    interface TickCallback {
        fun onFinished()
    }

    var elapsedSeconds: Long = 0
        private set

    /**
     * Handler() with no argument uses the creating thread's Looper, so build this object on a
     * thread that has one.
     */
    private val handler = Handler()
    private var timer: Timer? = null
    private var tickRunnable: Runnable? = null

    fun reset() {
        stop()
        elapsedSeconds = 0
    }

    fun start(callback: TickCallback) {
        reset()
        schedule(callback)
    }

    fun schedule(callback: TickCallback) {
        timer?.cancel()
        timer = Timer(false)

        tickRunnable = Runnable {
            elapsedSeconds++
            if (elapsedSeconds >= durationSeconds) {
                callback.onFinished()
                // Example: with durationSeconds 3 and the first tick at delay 0, the count goes 1,
                // 2, 3, then onFinished runs and the count returns to 0.
                elapsedSeconds = 0L
            }
        }

        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                handler.post(tickRunnable!!)
            }
        }, 0, TimeUnit.SECONDS.toMillis(1))
    }

    fun stop() {
        tickRunnable?.let {
            handler.removeCallbacks(it)
        }
        timer?.cancel()
        timer = null
    }
}
