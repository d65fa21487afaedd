package app.repository2

import app.datastore.PreferencesDataStore
import app.datastore.UserDataStore
import app.notification.data.NotificationStateSource
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class PreferencesRepositoryImpl(
    private val preferencesDataStore: PreferencesDataStore,
    private val userDataStore: UserDataStore
) : NotificationStateSource {

    override fun isEnabled(): Observable<Boolean> = preferencesDataStore.isEnabled()

    override fun enable() {
        preferencesDataStore.enable()
    }

    override fun disable() {
        preferencesDataStore.disable()
    }

    override fun reset() {
        preferencesDataStore.reset()
    }

    override fun isMuted(): Observable<Boolean> = preferencesDataStore.isMuted()

    override fun unmute() {
        preferencesDataStore.unmute()
    }

    /**
     * Emits only after both sources have produced a value, then again on each change of either.
     * The result is true when either flag is true, e.g. false and true gives true.
     */
    override fun isVibrating(): Observable<Boolean> =
        Observable.combineLatest(
            preferencesDataStore.isVibrating(),
            userDataStore.isLoggedIn(),
            BiFunction(DoneOrLoggedInFn)
        )

    private object DoneOrLoggedInFn : Function2<Boolean, Boolean, Boolean> {
        override fun invoke(doneWithLogin: Boolean, userIsLoggedIn: Boolean) = doneWithLogin || userIsLoggedIn
    }

    override fun isSilent(): Observable<Boolean> = preferencesDataStore.isSilent()
}
