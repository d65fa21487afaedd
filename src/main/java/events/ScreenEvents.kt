package events

/** What a screen reports through tracking.Analytics. */
abstract class ScreenEvents {
    /** The user signed out on the account screen. */
    object SignOut : ScreenEvents()
}
