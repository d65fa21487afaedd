package app.core.navigation

import androidx.appcompat.app.AlertDialog
import app.result2.ErrorHolder
import com.google.android.material.appbar.CollapsingToolbarLayout

/** The error dialog of [Dialogs.showErrorDialog] with a Retry button that runs [retry]. */
fun Dialogs<*, *>.showErrorWithRetry(error: ErrorHolder, retry: () -> Unit) {
    val message = when (error) {
        is ErrorHolder.IoError, is ErrorHolder.TimeoutError -> R.string.error_network
        is ErrorHolder.ApiError, is ErrorHolder.ParseError -> R.string.error_server
        else -> R.string.error_unknown
    }
    AlertDialog.Builder(requireContext())
        .setMessage(message)
        .setPositiveButton(R.string.videos_retry) { _, _ -> retry() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/** The collapsing header shows the screen's title. */
fun Dialogs<*, *>.setupCollapsingToolbar(toolbar: CollapsingToolbarLayout) {
    if (getTitleId() != 0) toolbar.title = getString(getTitleId())
}
