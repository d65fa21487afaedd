package com.norvilio.onboarding.favourites

import androidx.appcompat.app.AlertDialog
import app.core.navigation.Dialogs
import app.result2.ErrorHolder
import au.com.norvilio.R

/** The error dialog of [Dialogs.showErrorDialog], with a retry button that runs [retry]. */
internal fun Dialogs<*, *>.showError(error: ErrorHolder, retry: () -> Unit) {
    val message = when (error) {
        is ErrorHolder.IoError, is ErrorHolder.TimeoutError -> R.string.error_network
        is ErrorHolder.ApiError, is ErrorHolder.ParseError -> R.string.error_server
        else -> R.string.error_unknown
    }
    AlertDialog.Builder(requireContext())
        .setMessage(message)
        .setPositiveButton(R.string.onboarding_retry) { _, _ -> retry() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
