package app.core.navigation

import android.os.Bundle
import android.os.Parcelable
import com.zhuinden.simplestack.Backstack
import com.zhuinden.simplestack.History
import com.zhuinden.simplestack.StateChange
import com.zhuinden.simplestack.StateChanger

/**
 * An activity that shows a back stack of [ScreenKey]s as fragments in its screen container.
 * The stack starts from [createState] and survives recreation.
 */
abstract class MvpActivity<V : NavigableView, P : Presenter<V>> : PresenterActivity<V, P>() {

    private val backstack = Backstack()

    /** The first history of the back stack. */
    abstract fun createState(): History<*>

    open fun getDefaultTabId(): Int = 0

    /** The view the screens' fragments are shown in; the layout must hold it. */
    protected open val containerId: Int get() = R.id.screen_container

    fun backStack(): Backstack = backstack

    /** Shows the key as the only screen, as a tab does. */
    fun showFragment(key: ScreenKey<*, *>) = backstack.setHistory(History.of(key), StateChange.REPLACE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val restored = savedInstanceState?.getParcelableArrayList<Parcelable>(BACK_STACK)
        backstack.setup(restored ?: createState())
        // The first state change completes here, before the subclass adds its listeners; its
        // fragment commit runs once the subclass has set the content holding the container.
        val fragmentStateChanger = FragmentStateChanger(supportFragmentManager, containerId)
        backstack.setStateChanger(StateChanger { stateChange, callback ->
            fragmentStateChanger.applyStateChange(stateChange)
            callback.stateChangeComplete()
        })
    }

    override fun attachPresenter() {
        @Suppress("UNCHECKED_CAST")
        presenter.onAttach(this as V, backstack)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(BACK_STACK, ArrayList(backstack.getHistory<Parcelable>()))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val top = supportFragmentManager.findFragmentById(containerId)
        if ((top as? Dialogs<*, *>)?.onBackPressed() == true) return
        if (!backstack.goBack()) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        backstack.removeStateChanger()
        super.onDestroy()
    }

    private companion object {
        const val BACK_STACK = "back_stack"
    }
}
