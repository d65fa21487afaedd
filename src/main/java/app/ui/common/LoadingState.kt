/*
 * A two-value flag that LoadingStateBinder combines to drive loading indicators.
 */
package app.ui.common

enum class LoadingState {
    SHOW, HIDE
}
