package deeplink

import android.net.Uri
import app.core.navigation.ScreenKey
import app.home2.SettingsRoute
import app.home3.ProfileState
import app.matches2.FixtureListArgs
import app.videos.VideoListKey
import com.zhuinden.simplestack.Backstack
import com.zhuinden.simplestack.History
import com.zhuinden.simplestack.StateChange
import javax.inject.Inject
import ladder2.LadderScreen

/**
 * Opens the tab a deep link names: the link's host (hubapp://matches) or, for a bare tab value from
 * the hub config (stats), its path; the tab replaces the screens shown. A link naming no tab is
 * ignored.
 */
class DeepLinkDispatcher @Inject constructor() {

    fun dispatch(uri: Uri, backStack: Backstack?) {
        val tab = (uri.host ?: uri.path?.trim('/'))?.lowercase() ?: return
        val key: ScreenKey<*, *> = when (tab) {
            "home", "news" -> ProfileState()
            "matches", "fixtures" -> FixtureListArgs()
            "videos" -> VideoListKey()
            "ladder", "stats" -> LadderScreen()
            "settings" -> SettingsRoute()
            else -> return
        }
        backStack?.setHistory(History.of(key), StateChange.REPLACE)
    }
}
