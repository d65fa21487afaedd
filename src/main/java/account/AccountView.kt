/*
 * View type for the account screen that adds nothing to NavigableView.
 */
package account

import app.core.navigation.NavigableView

interface AccountView : NavigableView
