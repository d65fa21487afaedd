package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.internal.z_2
import java.util.concurrent.atomic.AtomicBoolean
import m6.c
import m6.k_2
import org.json.JSONArray
import org.json.JSONException
import y5.a0_2
import y5.t_2

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReporter {
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        // getAndSet makes every call after the first a no-op, so the detector is scheduled only
        // once.
        if (started.getAndSet(true)) {
            return
        }
        // Pending reports are uploaded only when t_2.p() is true, but detection starts either way.
        if (t_2.p()) {
            sendReports()
        }
        AnrDetector.start()
    }

    @VisibleForTesting
    @JvmStatic
    fun sendReports() {
        if (z_2.T()) {
            return
        }
        // Reports whose f() is false are dropped, and the rest are ordered with b.
        val validReports = k_2.l().map { file ->
            c.a_2.d(file)
        }.filter { report ->
            report.f()
        }.sortedWith { o1, o2 ->
            o1.b(o2)
        }
        val reportsArray = JSONArray()
        // At most the first five sorted reports are sent; with eight valid reports, indices 0 to 4
        // go out.
        for (i in 0 until minOf(validReports.size, 5)) {
            reportsArray.put(validReports[i])
        }
        k_2.s(
            "anr_reports",
            reportsArray,
            { response: a0_2 ->
                onUploadResponse(
                    validReports,
                    response)
            })
    }

    private fun onUploadResponse(
        validReports: List<c>,
        response: a0_2
    ) {
        try {
            if (response.b() != null) {
                return
            }
            // A null body or a false flag counts as failure. getBoolean throws JSONException when
            // the key is missing or not a boolean, and the catch then leaves the reports
            // untouched.
            val success =
                response.d()?.getBoolean("success") == true
            if (success) {
                for (report in validReports) {
                    report.a()
                }
            }
        } catch (ignored: JSONException) {
        }
    }
}
