package app.tracking.brightcove

import app.core.navigation.MvpActivity

/**
 * The main screen's activity kind, as the players and their dialogs tell it apart from the
 * full-screen player activities. (The main screen's own class is au.com.norvilio.main.MainActivity,
 * built with the main screen; point the imports at it then.)
 */
typealias MainScreenActivity = MvpActivity<*, *>
