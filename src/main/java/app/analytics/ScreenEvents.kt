package app.analytics

/**
 * What a screen reports to [Analytics.track]: its app bar or header moving, full screen and
 * orientation changes, and its player or screen closing.
 */
sealed class ScreenEvents {
    data class AppBarOffset(val shown: Float, val offset: Int) : ScreenEvents()
    data class HeaderOffsetChanged(val alpha: Float, val offset: Int) : ScreenEvents()
    object FullScreenOpened : ScreenEvents()
    object Portrait : ScreenEvents()
    object Landscape : ScreenEvents()
    object Stopped : ScreenEvents()
    object Closed : ScreenEvents()
    object ActionClicked : ScreenEvents()
    object MatchCentreStopped : ScreenEvents()
    object RadioRequested : ScreenEvents()
}
