/*
 * Defines the login events a caller can dispatch; three of them carry the email that the resulting
 * state needs.
 */
package login

sealed class LoginAction {
    object Cancel : LoginAction()
    object Submit : LoginAction()
    class SubmitEmail(val email : String) : LoginAction()
    object Finish : LoginAction()
    object Start : LoginAction()
    object Reset : LoginAction()
    object Dismiss : LoginAction()
    class EditEmail(val email: String) : LoginAction()
    class RetryEmail(val email: String) : LoginAction()
}
