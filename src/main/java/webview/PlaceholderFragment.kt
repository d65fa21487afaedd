/*
 * Declares a presenter with an Any type argument and no members of its own.
 */
package webview

import app.core.navigation.BasePresenter

class PlaceholderFragment : BasePresenter<Any>() {

}
