package omniture

import com.adobe.mobile.Analytics

/**
 * The app's calls into Adobe Mobile Analytics: screens become states, events become actions, and
 * a live match is one timed action, named by its first tracking value, from the first half until
 * it is abandoned.
 */
object OmnitureHelper {

    private const val PHASE = "match.phase"
    private const val DURATION = "match.duration"
    private const val MINUTE = "match.minute"
    private const val VALUE_2 = "match.value2"
    private const val VALUE_3 = "match.value3"

    /** A timed event starts a timed action under the same name and data. */
    fun trackEvent(action: String, timed: Boolean, data: Map<String, Any>) {
        if (timed) Analytics.trackTimedActionStart(action, data) else Analytics.trackAction(action, data)
    }

    /** A timed state also starts a timed action under the state's name. */
    fun trackState(state: String, timed: Boolean, data: Map<String, Any>) {
        Analytics.trackState(state, data)
        if (timed) Analytics.trackTimedActionStart(state, data)
    }

    fun trackNotStarted(message: String) = Analytics.trackAction(message, mapOf(PHASE to "not started"))

    fun trackFirstHalf(message: String) = Analytics.trackAction(message, mapOf(PHASE to "first half"))

    fun trackHalfTime(message: String, durationMillis: String) =
        Analytics.trackAction(message, mapOf(PHASE to "half time", DURATION to durationMillis))

    fun trackPhaseLabel(label: String) = Analytics.trackAction(label, null)

    fun trackTimedFirstHalf(name: String, minute: Int, value2: String, value3: String) =
        Analytics.trackTimedActionStart(name, mapOf(PHASE to "first half", MINUTE to minute, VALUE_2 to value2, VALUE_3 to value3))

    fun trackTimedSuspended(name: String, minute: Int) =
        Analytics.trackTimedActionUpdate(name, mapOf(PHASE to "suspended", MINUTE to minute))

    fun trackTimedSecondHalf(name: String, minute: Int) =
        Analytics.trackTimedActionUpdate(name, mapOf(PHASE to "second half", MINUTE to minute))

    fun trackTimedAbandoned(name: String) = Analytics.trackTimedActionEnd(name, null)
}
