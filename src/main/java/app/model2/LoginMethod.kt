/*
 * Three login choices, of which only MobileIdLogin carries data, an id string.
 */
package app.model2

sealed class LoginMethod {
    object GuestLogin : LoginMethod()
    class MobileIdLogin(val telstraMobileId: String = "") : LoginMethod()
    object EmailLogin : LoginMethod()
}
