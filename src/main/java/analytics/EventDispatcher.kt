package analytics

import tracking.AnalyticsService
import android.app.Activity
import android.content.Context
import android.location.Location
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.match.MatchPhase

/**
 * Each call goes to every service in list order. trackEvent and trackScreen keep separate
 * duplicate filters, so an event never suppresses a screen.
 */
class EventDispatcher(
    private val services: List<AnalyticsService>,
) {
    companion object

    @IdRes
    private var lastScreenHash: Int? = null

    @IdRes
    private var lastEventHash: Int? = null

    private fun computeHash(
        @IdRes eventId: Int,
        eventParams: Array<out Any>,
        extraDataIds: Map<Int, Any>,
    ): Int {
        // The id, each param in order and each map entry in the map's iteration order are
        // flattened into one array, so equal arguments give equal hashes.
        val elements = arrayOf<Any>(eventId, *eventParams, *extraDataIds.entries.toTypedArray())
        return elements.contentHashCode()
    }

    fun trackEvent(
        context: Context,
        @IdRes eventId: Int,
        vararg eventParams: Any,
        extraDataIds: Map<Int, Any> = mapOf()
    ) {
        // skip an event identical to the last one tracked
        val currentHash = computeHash(eventId, eventParams, extraDataIds)
        // Only the last sent call is remembered: A, A, B sends A then B, but A, B, A sends all
        // three.
        val duplicateEvent = lastEventHash == currentHash
        // An id of -1 is never sent and leaves the stored hash alone, so a repeat of the last
        // event is still skipped after it.
        if (!duplicateEvent && eventId != -1) {
            services.forEach {
                it.sendEvent(context, eventId, eventParams, extraDataIds)
            }
            // Stored only after every service has been called.
            lastEventHash = currentHash
        }
    }

    /**
     * Tracks an event using the fragment's context, see [trackEvent].
     */
    fun trackFragmentEvent(
        fragment: Fragment,
        @IdRes eventId: Int,
        vararg eventParams: Any,
        extraDataIds: Map<Int, Any> = mapOf()
    ) {
        // requireContext throws if the fragment is not attached.
        trackEvent(
            fragment.requireContext(),
            eventId,
            *eventParams,
            extraDataIds = extraDataIds,
        )
    }

    /**
     * Sends the location to all analytics services.
     */
    fun sendLocation(location: Location) {
        services.forEach {
            it.sendLocation(location)
        }
    }

    /**
     * Sends an event to all analytics services.
     *
     * @param event the event to send
     * @param replaceValues values to replace in the event
     */
    fun sendEvent(context: Context, event: MatchPhase, vararg replaceValues: String, delay: Long = 0) {
        // No duplicate check here, so repeated calls all reach the services.
        services.forEach {
            it.sendPhase(context, event, arrayOf(*replaceValues), delay)
        }
    }

    fun trackScreen(
        activity: Activity?,
        @IdRes screenId: Int,
        vararg screenParams: Any,
        extraDataIds: Map<Int, Any> = mapOf()
    ) {
        // skip a screen identical to the last one tracked
        val currentHash = computeHash(screenId, screenParams, extraDataIds)
        val duplicateEvent = lastScreenHash == currentHash
        // A null activity or a -1 id sends nothing and keeps the previous screen hash.
        if (!duplicateEvent && screenId != -1 && activity != null) {
            services.forEach {
                it.sendState(activity, screenId, screenParams, extraDataIds)
            }
            lastScreenHash = currentHash
        }
    }

    /**
     * Tracks a screen using the fragment's activity, see [trackScreen].
     */
    fun trackScreenFragment(
        fragment: Fragment,
        @IdRes screenId: Int,
        vararg screenParams: Any,
        extraDataIds: Map<Int, Any> = mapOf()
    ) {
        // fragment.activity is null when the fragment is detached, so nothing is tracked then.
        trackScreen(fragment.activity, screenId, *screenParams, extraDataIds = extraDataIds)
    }

    /**
     * Sends an activity event to all analytics services.
     *
     * @param event the event to send
     * @param replaceValues values to replace in the event
     */
    fun sendActivityEvent(activity: Activity?, event: MatchPhase, vararg replaceValues: String, delay: Long = 0) {
        // A null activity drops the call silently.
        if (activity != null) {
            services.forEach {
                it.sendPhaseFlag(activity, event, false, arrayOf(*replaceValues), delay)
            }
        }
    }

    /**
     * Sends an activity action to all analytics services.
     *
     * @param event the event to send
     * @param replaceValues values to replace in the event
     */
    fun sendActivityAction(activity: Activity?, event: MatchPhase, vararg replaceValues: String, delay: Long = 0) {
        if (activity != null) {
            services.forEach {
                it.sendTimed(activity, event, arrayOf(*replaceValues), delay)
            }
        }
    }

}
