/*
 * A closed set of singleton user-action events, so a when over them can be exhaustive.
 */
package app.state

sealed class UiEvent {
    object Retry : UiEvent()
    object Click : UiEvent()
    object Back : UiEvent()
    object Swipe : UiEvent()
    object Dismiss : UiEvent()
}
