/*
 * Flags are written with plain setters and read back as Observables; setHideMatchScores is the
 * only setter that returns a Completable, so it is the only write a caller can await.
 */
package app.datastore

import app.model2.PreferenceSetting
import io.reactivex.Completable
import io.reactivex.Observable

/** The app's stored settings and onboarding flags. */
interface PreferencesDataStore {
    fun setFavouritesDone()

    fun observeFavouritesDone(): Observable<Boolean>

    fun setAgeCheckDone()

    fun observeAgeCheckDone(): Observable<Boolean>

    /**
     * The setter takes a Boolean, but this reads back a PreferenceSetting wrapper rather than a
     * Boolean.
     */
    fun observeIsOverAge(): Observable<PreferenceSetting.OddsAgeCheck>

    fun setIsOverAge(value: Boolean)

    fun setFootballAccountDone()

    fun observeFootballAccountDone(): Observable<Boolean>

    fun observeShowOdds(): Observable<PreferenceSetting.OddsShow>

    fun setShowOdds(value: Boolean)

    fun setLocation(value: Boolean)

    fun setLocationDone()

    fun observeLocationDone(): Observable<Boolean>

    fun observeLocationPermission(): Observable<PreferenceSetting.GeneralLocation>

    /**
     * Read as a PreferenceSetting, while its setter below returns a Completable.
     */
    fun observeHideMatchScores(): Observable<PreferenceSetting.HideMatchScores>

    fun setHideMatchScores(value: Boolean): Completable

    fun clearFavourites()

    /**
     * Emits the stored favourite ids as Longs; clearFavourites above empties them without
     * returning anything.
     */
    fun observeFavourites(): Observable<List<Long>>
}
