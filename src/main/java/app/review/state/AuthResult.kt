/*
 * Closed set of authentication states for exhaustive matching; every case is a singleton object
 * except AuthFailed, which carries the throwable behind the failure.
 */
package app.review.state

sealed class AuthResult {
    object AuthIdle : AuthResult()
    object AuthLoading : AuthResult()
    object AuthEmpty : AuthResult()
    object AuthRetry : AuthResult()
    object AuthDone : AuthResult()
    object AuthSkipped : AuthResult()
    object AuthPending : AuthResult()
    object AuthCancelled : AuthResult()
    object AuthTimeout : AuthResult()
    class AuthFailed(val throwable: Throwable) : AuthResult()
    object AuthClosed : AuthResult()
}
