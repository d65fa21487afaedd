/*
 * Signs a user in through AccountSource, either with a named social provider or by passing a
 * redirect uri to handleRedirect. The Facebook and Google methods only fix the provider string for
 * getUserByProvider. Every path returns a Single of RestoreResult.
 */
package app.home

import javax.inject.Inject

import app.notification.data.AccountSource
import app.result2.Streams
import app.review.state.RestoreResult
import app.rx.observeOnSingle
import io.reactivex.Single as RxSingle

class UserAccountUseCase @Inject constructor(
    private val userRepository: AccountSource,
    private val schedulerProvider: Streams
) {
    fun getFacebookUser(): RxSingle<RestoreResult> {

        // observeOnSingle is applied here and again inside getUserByProvider, so this result
        // passes through it twice.
        return getUserByProvider("Facebook")
            .observeOnSingle(schedulerProvider)
    }

    fun getUserByUri(uri: String): RxSingle<RestoreResult> {


        return userRepository.handleRedirect(uri)
            .observeOnSingle(schedulerProvider)
    }

    fun getGoogleUser(): RxSingle<RestoreResult> {

        return getUserByProvider("Google")
            .observeOnSingle(schedulerProvider)
    }


    private fun getUserByProvider(provider: String): RxSingle<RestoreResult> {

        return userRepository.socialSignIn(provider)
            .observeOnSingle(schedulerProvider)
    }

    companion object
}
