/*
 * Sends screen names and events to Firebase Analytics. StatLabelResMapper turns an id into a
 * string resource that is formatted with the replace values, and ids that map to -1 are skipped.
 * sendTimed reuses sendEvent with a fixed event id per phase; the location and phase calls do
 * nothing.
 */
package analytics

import android.app.Activity
import android.content.Context
import android.location.Location
import app.mapper.StatLabelResMapper
import app.match.MatchPhase
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsService
import tracking.Constants

class FirebaseTracker(private val analytics: FirebaseAnalytics, private val tagMapper: StatLabelResMapper) : AnalyticsService {

  override fun sendState(activity: Activity, id: Int, replaceValues: Array<out Any>, extraDataIds: Map<Int, Any>) {

    tagMapper.toStringResId(id).takeIf { it != -1 }?.let {

      val tagValue = activity.getString(it, *replaceValues)
      // The formatted string serves as both the screen name and the class override.
      analytics.setCurrentScreen(activity, tagValue, tagValue)

    }

  }

  override fun sendLocation(location: Location) {

  }

  override fun sendPhase(context: Context, event: MatchPhase, replaceValues: Array<String>, durationMillis: Long) {

  }

  override fun sendPhaseFlag(context: Context, event: MatchPhase, flag: Boolean, replaceValues: Array<String>, durationMillis: Long) {

  }

  override fun sendEvent(context: Context, id: Int, replaceValues: Array<out Any>, extraDataIds: Map<Int, Any>) {

    tagMapper.toStringResId(id).takeIf { it != -1 }?.let {
      // The formatted string becomes the event name, and extraDataIds is not sent.
      analytics.logEvent(context.getString(it, *replaceValues), null)
    }

  }

  override fun sendTimed(context: Context, event: MatchPhase, replaceValues: Array<String>, durationMillis: Long) {

    // The duration is dropped, and only the four listed phases log anything.
    when (event) {
      MatchPhase.Suspended -> sendEvent(context, Constants.suspendedEvent, replaceValues, mapOf())
      MatchPhase.SecondHalf -> sendEvent(context, Constants.secondHalfEvent, replaceValues, mapOf())
      MatchPhase.Abandoned -> sendEvent(context, Constants.abandonedEvent, replaceValues, mapOf())
      MatchPhase.HalfTime -> sendEvent(context, Constants.halfTimeEvent, replaceValues, mapOf())
      else -> Unit
    }

  }

}
