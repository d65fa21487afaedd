/*
 * A single event value for a completed account sign-in.
 */
package app.ui.common

enum class AccountEvent {
    ACCOUNT_SIGN_IN_COMPLETE
}
