/*
 * Sends analytics to the Adobe mobile SDK through OmnitureHelper, turning resource ids and format
 * arguments into localized strings first. Events and states map the id to a string resource with
 * tagMapper, format it with the replace values, and rebuild the extras with string keys and
 * resolved values before the helper call. Match phases go through trackStandardEvent or sendTimed,
 * which pick a helper call per phase and ignore phases they don't list.
 */
package analytics

import android.app.Activity
import android.content.Context
import android.location.Location
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import app.mapper.ResourceIdMapper
import app.match.MatchPhase
import com.adobe.mobile.Analytics
import io.reactivex.Completable
import omniture.OmnitureHelper
import tracking.AnalyticsService
import tracking.ResourceIds
import java.util.concurrent.TimeUnit

class AdobeOmnitureTracker(private val tagMapper: ResourceIdMapper) : AnalyticsService {

  /**
   * Turns an Int that tagMapper maps to a resource into that resource's string. An unmapped Int
   * (the mapper returns -1) and any non-Int value come back unchanged, so extras may mix ids and
   * literal values.
   */
  private fun Any.resolveString(context: Context): Any {
    return if (this is Int) {
      val key = tagMapper.map(this)
      if (key != -1) {
        context.getString(key)
      } else this
    } else this
  }

  private fun Context.trackEvent(@IdRes id : Int, values : Array<out Any>, extras: Map<Int, Any>) {
    // No scheduler is applied, so the callable runs on the calling thread during subscribe(), and
    // a failure inside goes to RxJava's error handling rather than back to the caller.
    Completable
      .fromCallable {
        // An id that maps to -1 sends nothing, but extras keys get no such check, so each key must
        // map to a string resource or getString fails.
        tagMapper.map(id).takeIf { it != -1 }?.let {
          val message = getString(it, *values)
          HashMap<String, Any>().apply {
            extras.forEach {
              put(getString(tagMapper.map(it.key)), it.value.resolveString(this@trackEvent))
            }
          }.let { OmnitureHelper.trackEvent(message, false, it) }
        }
        Unit
      }
      .subscribe()
  }

  /**
   * Follows the same steps as trackEvent and ends in a state call instead of an event call.
   */
  private fun Context.trackState(@IdRes id: Int, values: Array<out Any>, extras: Map<Int, Any>) {
    Completable
      .fromCallable {
        tagMapper.map(id).takeIf { it != -1 }?.let {
          val message = getString(it, *values)
          HashMap<String, Any>().apply {
            extras.forEach {
              put(getString(tagMapper.map(it.key)), it.value.resolveString(this@trackState))
            }
          }.apply {
            OmnitureHelper.trackState(message, false, this)
          }
        }
        Unit
      }
      .subscribe()
  }

  private fun Context.trackStandardEvent(event: MatchPhase, @StringRes id : Int, replaceValues: Array<String>, durationMillis: Long) {

    // Formatted for every phase but used only by the first three branches; ExtraTime, Finished and
    // Penalties send a fixed label and ignore the arguments and the duration.
    val message = getString(id, *replaceValues)

    when (event) {
      MatchPhase.FirstHalf -> OmnitureHelper.trackFirstHalf(message)
      MatchPhase.NotStarted -> OmnitureHelper.trackNotStarted(message)
      MatchPhase.HalfTime -> OmnitureHelper.trackHalfTime(message, durationMillis.toString())
      MatchPhase.ExtraTime -> OmnitureHelper.trackPhaseLabel(getString(ResourceIds.extraTimeLabel))
      MatchPhase.Finished -> OmnitureHelper.trackPhaseLabel(getString(ResourceIds.finishedLabel))
      MatchPhase.Penalties -> OmnitureHelper.trackPhaseLabel(getString(ResourceIds.penaltiesLabel))
      else -> {}
    }

  }

  override fun sendState(activity: Activity, @IdRes id: Int, replaceValues: Array<out Any>, extraDataIds: Map<Int, Any>) {
    activity.trackState(id, replaceValues, extraDataIds)
  }

  override fun sendLocation(location: Location) {
    Analytics.trackLocation(location, null)
  }

  override fun sendPhase(context: Context, event: MatchPhase, replaceValues: Array<String>, durationMillis: Long) {
    context.trackStandardEvent(event, ResourceIds.phaseMessage, replaceValues, durationMillis)
  }

  override fun sendPhaseFlag(context: Context, event: MatchPhase, flag: Boolean, replaceValues: Array<String>, durationMillis: Long) {
    // The flag only chooses between the on and off message resources; the phase still selects the
    // helper call.
    context.trackStandardEvent(event, if (flag) ResourceIds.phaseFlagOnMessage else ResourceIds.phaseFlagOffMessage, replaceValues, durationMillis)
  }

  override fun sendEvent(context: Context, @IdRes id: Int, replaceValues: Array<out Any>, extraDataIds: Map<Int, Any>) {
    context.trackEvent(id, replaceValues, extraDataIds)
  }

  override fun sendTimed(context: Context, event: MatchPhase, replaceValues: Array<String>, durationMillis: Long) {
    context.run {

      // Read before the phase check, so replaceValues must be non-empty for every phase, and
      // FirstHalf also needs indices 1 and 2.
      val firstValue = replaceValues[0]

      // Converts to whole seconds by truncation, so 90500 ms gives 90, and min carries that number
      // unchanged.
      val duration = TimeUnit.SECONDS.convert(durationMillis, TimeUnit.MILLISECONDS)
      val min = duration.toInt()

      when (event) {
        MatchPhase.FirstHalf -> OmnitureHelper.trackTimedFirstHalf(firstValue, min, replaceValues[1], replaceValues[2])
        MatchPhase.Suspended -> OmnitureHelper.trackTimedSuspended(firstValue, min)
        MatchPhase.SecondHalf -> OmnitureHelper.trackTimedSecondHalf(firstValue, min)
        MatchPhase.Abandoned -> OmnitureHelper.trackTimedAbandoned(firstValue)
        else -> Unit
      }

    }

  }

}
