package contract

import app.core.navigation.NavigableView
import app.review.state.RestoreResult

/** The login landing screen: shows why a social sign-in failed. */
interface LoginLandingScreen : NavigableView {
    fun showRestoreFailure(failure: RestoreResult.RestoreFailed)
}
