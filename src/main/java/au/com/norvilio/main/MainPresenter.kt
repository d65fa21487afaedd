/*
 * Contract the activity calls: load on resume and selectTab on each tab tap.
 */
package au.com.norvilio.main

import androidx.annotation.IdRes
import app.core.navigation.Presenter

interface MainPresenter : Presenter<MainView> {
    fun load()

    fun selectTab(@IdRes menuItemId: Int)
}
