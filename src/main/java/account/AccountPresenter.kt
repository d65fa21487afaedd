/*
 * Declares the sign-out action that the account view triggers.
 */
package account

import app.core.navigation.Presenter

interface AccountPresenter : Presenter<AccountView> {
    fun signOut()
}
