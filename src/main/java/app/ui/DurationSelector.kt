/*
 * Holds the current duration choice as a resource id in a replaying subject, so a new subscriber
 * gets the latest choice at once and then only changes.
 */
package app.ui

import app.nav.ResourceIds
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal object DurationSelector {

    private val selectedIds = BehaviorSubject.createDefault<Int>(-1)

    /**
     * Unlisted or null ids give -1, so select(999L) emits the same value as reset().
     */
    private fun toResourceId(id: Long?): Int {
        return when (id) {
            214L -> ResourceIds.label214
            575L -> ResourceIds.label575
            684L -> ResourceIds.label684
            685L -> ResourceIds.label685
            716L -> ResourceIds.label716
            737L -> ResourceIds.label737
            6231L -> ResourceIds.label6231

            else -> -1
        }
    }

    fun reset() =
        selectedIds.onNext(-1)

    fun select(id: Long?) =
        selectedIds.onNext(toResourceId(id))

    fun observe(): Observable<Int> =
        selectedIds.distinctUntilChanged()
}
