/*
 * Uploads previously saved ANR reports and then starts AnrDetector, once per process. start is
 * guarded by an atomic flag, so later calls return at once. sendReports loads the stored report
 * files, keeps the valid ones, sorts them and sends at most five under "anr_reports".
 * onUploadResponse clears the stored reports once the server answers with "success" set to true.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import java.util.concurrent.atomic.AtomicBoolean
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONException

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReporter {
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        // getAndSet returns the previous value, so only the first caller gets past this check.
        if (started.getAndSet(true)) {
            return
        }
        // Pending reports are uploaded only when FacebookSdk.getAutoLogAppEventsEnabled() is true, but detection starts either way.
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            sendReports()
        }
        AnrDetector.start()
    }

    @VisibleForTesting
    @JvmStatic
    fun sendReports() {
        // While data processing is restricted, nothing is loaded or sent.
        if (Utility.isDataProcessingRestricted) {
            return
        }
        val validReports = InstrumentUtility.listAnrReportFiles().map { file ->
            InstrumentData.Builder.load(file)
        }.filter { report ->
            report.isValid
        }.sortedWith { o1, o2 ->
            o1.compareTo(o2)
        }
        val reportsArray = JSONArray()
        // With 7 valid reports only indices 0 to 4 are sent, in the order InstrumentData's
        // compareTo gives.
        for (i in 0 until minOf(validReports.size, 5)) {
            reportsArray.put(validReports[i])
        }
        InstrumentUtility.sendReports(
            "anr_reports",
            reportsArray,
            { response: GraphResponse ->
                onUploadResponse(
                    validReports,
                    response)
            })
    }

    private fun onUploadResponse(
        validReports: List<InstrumentData>,
        response: GraphResponse
    ) {
        try {
            // On an error the files are kept for a later start.
            if (response.error != null) {
                return
            }
            // A null body gives false; a body without "success" throws JSONException, which is
            // caught below.
            val success =
                response.jsonObject?.getBoolean("success") == true
            if (success) {
                for (report in validReports) {
                    report.clear()
                }
            }
        } catch (ignored: JSONException) {
        }
    }
}
