/*
 * Builds a LinkedIdsEntity from the user's UUID and the log source's value. Because toSingle("")
 * turns an empty log Maybe into an empty string, a missing log does not fail the zip. Only an
 * error from either source does.
 */
package app.home

import javax.inject.Inject

import app.notification.data.LogSource
import app.notification.data.AccountSource
import app.result2.Streams
import app.rx.observeOnSingle
import auth2.LinkedIdsEntity
import io.reactivex.Single

class UserIdentifiersUseCase @Inject constructor(private val userRepository: AccountSource,
                             private val telstraCostumerRepository: LogSource,
                             private val schedulerProvider: Streams) {

    companion object {
        private fun createIdentifiers(telstraId: String, mobileId: String): LinkedIdsEntity {
            // LinkedIdsEntity takes mobileId first, the reverse of this function's parameter
            // order, so keep the swap when editing.
            return LinkedIdsEntity(mobileId, telstraId)
        }
    }

    /**
     * zip pairs the user UUID as telstraId with the log value as mobileId; both Singles must succeed
     * for a result.
     */
    fun loadIdentifiers(): Single<LinkedIdsEntity> = Single
            .zip(
                userRepository.getUserUuid(),
                telstraCostumerRepository
                    .getLog()
                    .toSingle(""),
                { telstraId, mobileId -> createIdentifiers(telstraId, mobileId) }
            )
            .observeOnSingle(schedulerProvider)
}
