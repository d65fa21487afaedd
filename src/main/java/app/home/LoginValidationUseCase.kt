package app.home

import javax.inject.Inject

import app.notification.data.AccountSource
import app.result2.Streams
import app.review.state.SettingsResult
import app.review.state.ShareResult
import app.rx.observeOnSingle
import io.reactivex.Maybe
import io.reactivex.Single as RxSingle

class LoginValidationUseCase @Inject constructor(
    private val userRepository: AccountSource,
    private val schedulerProvider: Streams) {
    /**
     * confirmSignUp(email, code) is called at once to build the Single, but it is subscribed only when
     * codeErrors finds nothing. An empty code gives SettingsErrors without subscribing.
     */
    fun validateLogin(email: String, code: String): RxSingle<SettingsResult> {
        return codeErrorsSingle(code)
            .switchIfEmpty(userRepository.confirmSignUp(email, code))
            .observeOnSingle(schedulerProvider)
    }


    private fun codeErrorsSingle(code: String): Maybe<SettingsResult> {
        return Maybe.fromCallable { codeErrors(code) }
    }

    /**
     * A null return makes Maybe.fromCallable complete empty, which starts the login. email is not
     * checked here.
     */
    private fun codeErrors(code: String): SettingsResult? {
        val errors = mutableListOf<ShareResult>()
        when {
            code.isEmpty() -> errors.add(ShareResult.ShareIdle)

        }
        return when {
            errors.isEmpty() -> null
            else -> SettingsResult.SettingsErrors(errors)
        }
    }
}
