package app.core.navigation

import zf.a_2

/**
 * restoredBackStack is null when no saved stack is passed.
 */
interface Presenter<in View : NavigableView> {

    /**
     * Attach view to the presenter
     *
     * @param view new instance of View
     */
    fun onAttach(view: View, restoredBackStack: a_2? = null)

    /**
     * Detach view from Presenter.
     */
    fun onDetach()

}
