/*
 * Login flow states, Serializable so they can travel in a Bundle; Verified and EmailPending expose
 * their email, while Verifying keeps it private.
 */
package login

import java.io.Serializable

sealed class LoginState : Serializable {
    object Idle : LoginState()
    object Success : LoginState()
    object Failed : LoginState()
    object Loading : LoginState()
    object Empty : LoginState()
    class Verified(val email : String) : LoginState()
    class Verifying(private val email: String) : LoginState()
    class EmailPending(val email: String) : LoginState()
}
