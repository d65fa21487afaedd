package app.match.pager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.core.navigation.Dialogs

/** The match centre's fragment base: [Dialogs] under the names the match centre uses. */
abstract class BaseMvpFragment<V : Any, P : Any> : Dialogs<V, P>() {

    fun appCompatActivity(fragment: Fragment): AppCompatActivity? = fragment.activity as? AppCompatActivity
}
