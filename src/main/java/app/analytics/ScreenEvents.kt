package app.analytics

/**
 * What a screen reports about itself as it is used: lifecycle, orientation, scrolling and a few
 * actions. These carry no analytics id; Analytics writes them to the app's log.
 */
sealed class ScreenEvents {
    object Paused : ScreenEvents()
    object Stopped : ScreenEvents()
    object Closed : ScreenEvents()
    object Portrait : ScreenEvents()
    object Landscape : ScreenEvents()
    object FullScreenOpened : ScreenEvents()
    object ActionClicked : ScreenEvents()
    object RadioRequested : ScreenEvents()
    object MatchCentreStopped : ScreenEvents()
    object SignOut : ScreenEvents()
    object SelleFen : ScreenEvents()
    data class AppBarOffset(val shown: Float, val offset: Int) : ScreenEvents()
    data class HeaderOffsetChanged(val alpha: Float, val offset: Int) : ScreenEvents()
    data class ScrollChanged(val progress: Float, val offset: Int) : ScreenEvents()
}
