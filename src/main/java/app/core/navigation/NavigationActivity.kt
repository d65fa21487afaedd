/*
 * Activity base that is also a NavigableView: it attaches itself to its presenter in onCreate and
 * routes navigation and deep links through the Navigation component. Subclasses supply layoutId,
 * which is used as the id for finding the NavController.
 */
package app.core.navigation

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.findNavController

abstract class NavigationActivity<V : NavigableView, P : Presenter<V>> : PresenterActivity<V, P>(), NavigableView {

    protected abstract val layoutId: Int

    /**
     * Looked up again on every access rather than cached.
     */
    protected val navController: NavController
        get() = findNavController(layoutId)

    override fun navigate2(action: NavAction) {
        // Unpacks the action into its destination, default arguments and options.
        navController.navigate(action.destinationId, action.defaultArguments, action.navOptions)
    }


    override fun onBackPressed() {
        val videoFragment = supportFragmentManager.findFragmentByTag("VideoPlayListFragment")
        if (videoFragment != null) {
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity passes itself as the view, with no restored back stack, so the presenter's
        // default for that parameter applies.
        presenter.onAttach(this as V)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Lets a new intent delivered to the running activity navigate by its deep link.
        navController.handleDeepLink(intent)
    }

}
