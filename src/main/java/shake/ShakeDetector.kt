/*
 * Reports a shake each time one sensor event's combined acceleration exceeds 2.3 g, with no
 * smoothing or cooldown between reports.
 */
package shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class ShakeDetector : SensorEventListener {

    companion object {
        // Total acceleration, in multiples of standard gravity, above which a shake is reported
        private const val SHAKE_THRESHOLD_GRAVITY = 2.3
    }

    interface OnShakeListener {
        fun onShake()
    }

    private var listener: OnShakeListener? = null

    fun setListener(listener: OnShakeListener?) {
        this.listener = listener
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Copied to a local so a concurrent setListener(null) cannot null it mid-event, and so the
        // smart cast holds.
        val listener = listener
        if (listener != null) {
            val x = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
            val y = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
            val z = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
            // A device at rest reads about 1 g. Readings of (20, 10, 9.81) m/s² give about (2.04,
            // 1.02, 1.0) g, a magnitude near 2.49, which triggers.
            val gForce = Math.sqrt(x * x + y * y + z * z)
            if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                listener.onShake()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
