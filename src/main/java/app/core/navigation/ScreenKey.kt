package app.core.navigation

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * A screen on the back stack: it names the fragment that shows it and creates that fragment.
 */
abstract class ScreenKey<V, P> : Parcelable {

    protected abstract fun createFragment(): Fragment

    open fun getScreenTag(): String = javaClass.name

    fun newFragment(): Fragment = createFragment()

    // The back stack and the state changer compare keys: a key names its screen by its tag.
    override fun equals(other: Any?) = other is ScreenKey<*, *> && other.javaClass == javaClass && other.getScreenTag() == getScreenTag()

    override fun hashCode() = getScreenTag().hashCode()
}
