package tracking

import android.app.Activity
import android.content.Context
import android.location.Location
import app.match.MatchPhase

/**
 * One analytics back end: EventDispatcher hands every screen, event, location and match phase to
 * each service in turn.
 */
interface AnalyticsService {

    fun sendState(activity: Activity, id: Int, replaceValues: Array<out Any>, extraDataIds: Map<Int, Any>)

    fun sendLocation(location: Location)

    fun sendPhase(context: Context, event: MatchPhase, replaceValues: Array<String>, durationMillis: Long)

    fun sendPhaseFlag(context: Context, event: MatchPhase, flag: Boolean, replaceValues: Array<String>, durationMillis: Long)

    fun sendEvent(context: Context, id: Int, replaceValues: Array<out Any>, extraDataIds: Map<Int, Any>)

    fun sendTimed(context: Context, event: MatchPhase, replaceValues: Array<String>, durationMillis: Long)
}
