package app.events

/**
 * An application-wide event
 */
sealed class AppEvent {

    /**
     * Notify application when its active within the app
     */
    object ActiveEvent : AppEvent()

    /**
     * Notify application when its not active within the app
     */
    object IdleEvent : AppEvent()
}
