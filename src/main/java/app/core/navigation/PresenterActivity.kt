package app.core.navigation

import analytics.EventDispatcher
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavAction
import app.nav.Navigator
import javax.inject.Inject

/**
 * An activity whose presenter, navigator and analytics come from the object graph.
 */
abstract class PresenterActivity<V : NavigableView, P : Presenter<V>> : AppCompatActivity(), NavigableView {

    @Inject
    lateinit var presenter: P

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var eventDispatcher: EventDispatcher

    /** The screen id this activity reports to analytics. */
    open val navGraphId: Int = 0

    fun analyticsTracker(): EventDispatcher = eventDispatcher

    /**
     * The view is attached on create, start and resume, so it is there again after a screen
     * detached it on pause or stop.
     */
    protected open fun attachPresenter() {
        @Suppress("UNCHECKED_CAST")
        presenter.onAttach(this as V)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachPresenter()
    }

    override fun onStart() {
        super.onStart()
        attachPresenter()
    }

    override fun onResume() {
        super.onResume()
        attachPresenter()
    }

    override fun navigate2(action: NavAction) = Unit

    override fun showContent() = Unit

    override fun restoreState(state: Parcelable) = Unit
}
