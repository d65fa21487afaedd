package app.matches

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.core.navigation.R
import app.result2.ErrorHolder

/** The screens' error with a way out: the message for the error and a Retry button that runs [retry]. */
fun Fragment.showRetryDialog(error: ErrorHolder, retry: () -> Unit) {
    val message = when (error) {
        is ErrorHolder.IoError, is ErrorHolder.TimeoutError -> R.string.error_network
        is ErrorHolder.ApiError, is ErrorHolder.ParseError -> R.string.error_server
        else -> R.string.error_unknown
    }
    AlertDialog.Builder(requireContext())
        .setMessage(message)
        .setPositiveButton(R.string.matches_retry) { _, _ -> retry() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
