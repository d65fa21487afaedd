package app.core.navigation

import com.zhuinden.simplestack.Backstack

/**
 * restoredBackStack is null when no saved stack is passed.
 */
interface Presenter<in View : NavigableView> {

    /**
     * Attach view to the presenter
     *
     * @param view new instance of View
     */
    fun onAttach(view: View, restoredBackStack: Backstack? = null)

    /**
     * Detach view from Presenter.
     */
    fun onDetach()

}
