package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility

/**
 * Polls every 500 ms for a process with this app's uid that is in the not-responding error state,
 * and saves each new occurrence as InstrumentData.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object AnrDetector {
    private val uid: Int = Process.myUid()
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private val checkTask: Runnable
    private var lastStackTrace: String? = ""

    /**
     * Exceptions are swallowed so the scheduled task keeps running, because scheduleWithFixedDelay
     * stops all later runs once a task throws.
     */
    private fun checkProcesses() {
        try {
            val context = FacebookSdk.getApplicationContext()
            val activityService = context.getSystemService(Context.ACTIVITY_SERVICE)
            val manager = activityService as ActivityManager
            reportIfAnr(manager)
        } catch (e: Exception) {
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun reportIfAnr(manager: ActivityManager?) {
        // A null manager or a null list of processes means no report.
        val processes = manager?.processesInErrorState
        if (processes != null) {
            for (process in processes) {
                // 2 is the "not responding" error condition
                if ((process.condition == 2) &&
                    (process.uid == uid)
                ) {
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = InstrumentUtility.getStackTrace(mainThread)
                    // A value equal to the last reported one is skipped, so one hang seen on many
                    // polls is reported once; InstrumentUtility.isSDKRelatedThread must also hold.
                    if ((stackTrace != lastStackTrace) &&
                        InstrumentUtility.isSDKRelatedThread(mainThread)
                    ) {
                        lastStackTrace = stackTrace
                        InstrumentData.Builder.build(process.shortMsg, stackTrace).save()
                    }
                }
            }
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun start() {
        // The first check runs at once, then 500 ms after each run ends. The single thread keeps
        // scheduled runs from overlapping. Each call adds another schedule.
        scheduler.scheduleWithFixedDelay(
            checkTask,
            0,
            500,
            TimeUnit.MILLISECONDS)
    }

    init {
        checkTask = Runnable { checkProcesses() }
    }
}
