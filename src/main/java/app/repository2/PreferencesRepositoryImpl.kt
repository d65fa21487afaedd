/*
 * Maps the states of NotificationStateSource onto stored completion flags in PreferencesDataStore,
 * plus the signed-in state from UserDataStore. Each setter writes one flag that a getter reads:
 * enable pairs with isEnabled, unmute with isMuted and reset with isSilent. disable writes the
 * flag that isVibrating combines with the sign-in state.
 */
package app.repository2

import javax.inject.Inject

import app.datastore.PreferencesDataStore
import app.datastore.UserDataStore
import app.notification.data.NotificationStateSource
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class PreferencesRepositoryImpl @Inject constructor(
    private val preferencesDataStore: PreferencesDataStore,
    private val userDataStore: UserDataStore
) : NotificationStateSource {

    override fun isEnabled(): Observable<Boolean> = preferencesDataStore.observeFavouritesDone()

    override fun enable() {
        preferencesDataStore.setFavouritesDone()
    }

    override fun disable() {
        preferencesDataStore.setFootballAccountDone()
    }

    override fun reset() {
        preferencesDataStore.setLocationDone()
    }

    override fun isMuted(): Observable<Boolean> = preferencesDataStore.observeAgeCheckDone()

    override fun unmute() {
        preferencesDataStore.setAgeCheckDone()
    }

    /**
     * Emits only once both sources have emitted, then true whenever either flag is true. For
     * example, account flag false and signed-in true gives true.
     */
    override fun isVibrating(): Observable<Boolean> =
        Observable.combineLatest(
            preferencesDataStore.observeFootballAccountDone(),
            userDataStore.observeSignedIn(),
            BiFunction(DoneOrLoggedInFn::invoke)
        )

    private object DoneOrLoggedInFn : Function2<Boolean, Boolean, Boolean> {
        override fun invoke(doneWithLogin: Boolean, userIsLoggedIn: Boolean) = doneWithLogin || userIsLoggedIn
    }

    override fun isSilent(): Observable<Boolean> = preferencesDataStore.observeLocationDone()
}
