/*
 * Sealed Throwable of three singleton cases, throwable and matched exhaustively in when.
 */
package au.com.norvilio.data.models.oneplace

sealed class AuthAccountError : Throwable() {
    object EmailAccountAlreadyExists : AuthAccountError()
    object FacebookAccountAlreadyExists : AuthAccountError()
    object GoogleAccountAlreadyExists : AuthAccountError()
}
