/*
 * Loads HomeContentEntity for a list of FootballEntity as an Observable Result, and hands the
 * refresh flag to the implementation.
 */
package app.notification.data

import app.model2.FootballEntity
import app.model2.HomeContentEntity
import app.result2.Result
import io.reactivex.Observable

interface PreferenceSource {

    fun fetchPreferences(entities: List<FootballEntity>, refresh: Boolean): Observable<Result<HomeContentEntity>>

}
