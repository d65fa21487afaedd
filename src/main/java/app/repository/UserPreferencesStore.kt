/*
 * Keeps onboarding flags and display settings in SharedPreferences through RxSharedPreferences,
 * with one key per setting taken from the companion object. Setters write straight to the
 * preference. Observe methods emit the stored value now and again on each change, some of them
 * wrapped in PreferenceSetting types. Location permission is the exception: it is read from the
 * system at call time, not from preferences.
 */
package app.repository

import javax.inject.Inject

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import dagger.hilt.android.qualifiers.ApplicationContext
import androidx.core.content.ContextCompat
import app.datastore.PreferencesDataStore
import app.model2.PreferenceSetting
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable

class UserPreferencesStore @Inject constructor(
        @ApplicationContext private val context: Context,
        sharedPreferences: SharedPreferences
) : PreferencesDataStore {

    /**
     * Created once per instance. Every getter below builds a preference view over the same
     * SharedPreferences, so a write from any method reaches all observers of that key.
     */
    private val rxPreferences = RxSharedPreferences.create(sharedPreferences)

    override fun setFavouritesDone() {
        rxPreferences.getBoolean(FAVOURITES_DONE).set(true)
    }

    /**
     * An unset flag reads as false, since getBoolean without a default falls back to false.
     */
    override fun observeFavouritesDone(): Observable<Boolean> = rxPreferences.getBoolean(FAVOURITES_DONE).asObservable()

    override fun setAgeCheckDone() {
        rxPreferences.getBoolean(AGE_CHECK_DONE).set(true)
    }

    override fun observeAgeCheckDone(): Observable<Boolean> = rxPreferences.getBoolean(AGE_CHECK_DONE).asObservable()

    /**
     * An unset key yields OddsAgeCheck(false).
     */
    override fun observeIsOverAge(): Observable<PreferenceSetting.OddsAgeCheck> = rxPreferences.getBoolean(IS_OVER_AGE).asObservable().map { PreferenceSetting.OddsAgeCheck(it) }

    override fun setIsOverAge(value: Boolean) {
        rxPreferences.getBoolean(IS_OVER_AGE).set(value)
    }

    override fun setFootballAccountDone() {
        rxPreferences.getBoolean(FOOTBALL_ACCOUNT_DONE).set(true)
    }

    override fun observeFootballAccountDone(): Observable<Boolean> = rxPreferences.getBoolean(FOOTBALL_ACCOUNT_DONE).asObservable()

    override fun observeShowOdds(): Observable<PreferenceSetting.OddsShow> = rxPreferences.getBoolean(SHOW_ODDS).asObservable().map { PreferenceSetting.OddsShow(it) }

    override fun setShowOdds(value: Boolean) {
        rxPreferences.getBoolean(SHOW_ODDS).set(value)
    }

    override fun setLocation(value: Boolean) {
        rxPreferences.getBoolean(LOCATION).set(value)
    }

    override fun setLocationDone() {
        rxPreferences.getBoolean(LOCATION_DONE).set(true)
    }

    override fun observeLocationDone(): Observable<Boolean> = rxPreferences.getBoolean(LOCATION_DONE).asObservable()

    override fun observeLocationPermission(): Observable<PreferenceSetting.GeneralLocation> {
        // The permission is checked once, when the method is called. The Observable emits that
        // single result and does not update if the user later grants or revokes the permission.
        val locationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        return Observable.just(PreferenceSetting.GeneralLocation(locationPermission))
    }

    override fun observeHideMatchScores(): Observable<PreferenceSetting.HideMatchScores> = rxPreferences.getBoolean(HIDE_MATCH_SCORES).asObservable().map { PreferenceSetting.HideMatchScores(it) }

    /**
     * Nothing is written until the Completable is subscribed, and each subscription writes again.
     */
    override fun setHideMatchScores(value: Boolean): Completable = Completable.create {
        saveHideMatchScores(value, it)
    }

    private fun saveHideMatchScores(value: Boolean, emitter: CompletableEmitter) {
        rxPreferences.getBoolean(HIDE_MATCH_SCORES).set(value)
        emitter.onComplete()
    }

    override fun clearFavourites() {
        // Deleting the key makes observeFavourites emit an empty list.
        rxPreferences.getStringSet(FAVOURITES).delete()
    }

    override fun observeFavourites(): Observable<List<Long>> = rxPreferences.getStringSet(FAVOURITES).asObservable().map {
        // Each stored string must parse as a Long; a non-numeric entry makes toLong throw, and the
        // Observable then errors.
        it.map { it.toLong() }
    }

    companion object {
        private const val LOCATION = "location"
        private const val LOCATION_DONE = "done_location"
        private const val SHOW_ODDS = "show_odds"
        private const val AGE_CHECK_DONE = "done_age_check"
        private const val IS_OVER_AGE = "is_over_age"
        private const val FAVOURITES_DONE = "done_favourites"
        private const val FOOTBALL_ACCOUNT_DONE = "done_football_account"
        private const val HIDE_MATCH_SCORES = "hide_match_scores"
        private const val FAVOURITES = "favourites"
    }
}
