/*
 * Emits one id string per UserIdsEntity from the account source, picked by PreferredIdSelector.
 */
package app.home

import javax.inject.Inject

import app.model2.UserIdsEntity
import app.notification.data.AccountSource
import app.result2.Streams
import app.rx.observeOnObservable
import io.reactivex.Observable

class PreferredUserIdUseCase @Inject constructor(private val userRepo: AccountSource, private val schedulerProvider: Streams) {

    companion object {
        object PreferredIdSelector : (UserIdsEntity) -> String {

            /**
             * Blank means empty or whitespace only. telstraUserId wins, then ffaUserId, else an
             * empty string. For example, telstraUserId " " with ffaUserId "abc" gives "abc".
             */
            override fun invoke(userIds: UserIdsEntity): String = when {
                !userIds.telstraUserId.isBlank() -> userIds.telstraUserId
                !userIds.ffaUserId.isBlank() -> userIds.ffaUserId
                else -> ""
            }
        }
    }

    fun preferredUserIds(): Observable<String> = userRepo
            .observeUserIds()
            .map(PreferredIdSelector)
            .observeOnObservable(schedulerProvider)
}
