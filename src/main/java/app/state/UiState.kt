/*
 * A closed set of singleton screen states: idle, loading, content, refreshing, error and empty.
 */
package app.state

sealed class UiState {
    object Idle : UiState()
    object Loading : UiState()
    object Content : UiState()
    object Refreshing : UiState()
    object Error : UiState()
    object Empty : UiState()
}
