/*
 * Turns dispatched login actions into states, and states into navigation actions. Callers push
 * actions through dispatch into one shared hot subject. Each subscriber of states gets every later
 * action mapped to a state. toNavAction then builds the animated destination for a state. A
 * subscriber sees only actions dispatched after it subscribes.
 */
package login

import androidx.navigation.NavAction
import androidx.navigation.navOptions
import com.norvilio.login.ActivityLayouts
import app.login2.ConfirmPasswordFragmentArgs
import nav.NavAnimations
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.verify.LoginVerifyAccountFragmentArgs

object LoginNavigator {

    /**
     * Shared by every caller of dispatch and every subscriber of states; earlier actions are not
     * replayed to late subscribers.
     */
    private val actions = PublishSubject.create<LoginAction>()

    private object StateMapper : (LoginAction) -> LoginState {
        override fun invoke(action: LoginAction): LoginState = when (action) {
            is LoginAction.Start -> LoginState.Empty
            is LoginAction.Cancel -> LoginState.Success
            is LoginAction.Submit -> LoginState.Success
            is LoginAction.Reset -> LoginState.Loading
            is LoginAction.SubmitEmail -> LoginState.Verified(action.email)
            is LoginAction.Finish -> LoginState.Failed
            is LoginAction.Dismiss -> LoginState.Idle
            is LoginAction.EditEmail -> LoginState.EmailPending(action.email)
            is LoginAction.RetryEmail -> LoginState.Verifying(action.email)
        }
    }

    /**
     * The mapping runs separately for each subscriber, on every emitted action.
     */
    fun states(): Observable<LoginState> = actions.map { StateMapper(it) }

    fun dispatch(action: LoginAction) = actions.onNext(action)

    fun toNavAction(state: LoginState): NavAction {
        val animations = navOptions {
            anim {
                enter = NavAnimations.enter
                exit = NavAnimations.exit
                popEnter = NavAnimations.enter
                popExit = NavAnimations.exit
            }
        }
        return when (state) {
            is LoginState.Empty -> NavAction(ActivityLayouts.EMPTY, animations)
            is LoginState.Success -> NavAction(ActivityLayouts.SUCCESS, animations)
            is LoginState.Failed -> NavAction(ActivityLayouts.FAILED, animations)
            is LoginState.Verifying -> NavAction(ActivityLayouts.VERIFYING, animations)
            is LoginState.Verified -> NavAction(ActivityLayouts.VERIFIED, animations, LoginVerifyAccountFragmentArgs(state.email).toBundle())
            is LoginState.EmailPending -> NavAction(
                ActivityLayouts.EMAIL_PENDING,
                animations,
                ConfirmPasswordFragmentArgs(state.email).toBundle()
            )
            else -> throw IllegalStateException("Unknown state: $state")
        }
    }
}
