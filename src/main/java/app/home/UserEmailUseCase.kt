package app.home

import javax.inject.Inject

import app.notification.data.AccountSource
import app.result2.Streams
import app.review.state.SignInResult
import app.rx.observeOnSingle
import io.reactivex.Single as RxSingle

class UserEmailUseCase @Inject constructor(
    private val userRepository: AccountSource,
    private val schedulerProvider: Streams) {
    /**
     * Unlike validateEmail, nothing checks email here, so an empty string reaches resendCode.
     */
    fun getEmailStatus(email: String): RxSingle<SignInResult> {


        return userRepository.resendCode(email)
            .observeOnSingle(schedulerProvider)
    }

}
