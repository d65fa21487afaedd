/*
 * Turns menu item ids into one of a few resource ids and publishes the latest through a replaying
 * subject that starts at -1.
 */
package app.ui

import androidx.annotation.IdRes
import app.menu.R
import app.nav.ResourceIds
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal object ResourceSelector {

    private val selectedIds = BehaviorSubject.createDefault<Int>(-1)

    /**
     * Many menu ids share one target, and observe() drops repeats, so choosing privacy_action and
     * then privacy2_action emits ResourceIds.privacy only once.
     */
    private fun mapToResourceId(id: Int?): Int {
        return when (id) {
            R.id.howto2_action -> ResourceIds.howto
            R.id.privacy_action, R.id.privacy2_action, R.id.privacy3_action,
            R.id.privacy4_action, R.id.privacy5_action, R.id.privacy6_action -> ResourceIds.privacy
            R.id.rate_action, R.id.rate2_action, R.id.rate3_action, R.id.rate4_action,
            R.id.rate5_action, R.id.rate6_action, R.id.rate7_action, R.id.rate8_action,
            R.id.rate9_action, R.id.rate10_action -> ResourceIds.rate
            R.id.share_action, R.id.share2_action -> ResourceIds.share
            R.id.feedback_action -> ResourceIds.feedback
            R.id.about_action, R.id.about2_action, R.id.about3_action,
            R.id.about4_action, R.id.about5_action -> ResourceIds.about
            R.id.premium_action -> ResourceIds.premium

            else -> -1
        }
    }

    fun select(@IdRes id: Int) {
        // Only -1 itself is skipped here; any other unmapped id still maps to -1 and is published.
        if (id == -1) return
        selectedIds.onNext(mapToResourceId(id))
    }

    fun observe(): Observable<Int> =
        selectedIds.distinctUntilChanged()
}
