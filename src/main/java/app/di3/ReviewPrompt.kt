package app.di3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavAction
import au.com.norvilio.R

/**
 * The view of the store review prompt: asks the user to rate the app when the presenter says so.
 * Rating stores the prompt date and opens the app's store page; "not now" is a decline.
 */
class ReviewPrompt(private val activity: Activity, private val presenter: SettingsPresenter) : SettingsView {

    override fun showReviewPrompt() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.lead_review_title)
            .setMessage(R.string.lead_review_message)
            .setPositiveButton(R.string.lead_review_rate) { _, _ ->
                presenter.requestReview()
                val store = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                activity.startActivity(Intent(Intent.ACTION_VIEW, store))
            }
            .setNegativeButton(R.string.lead_review_later) { _, _ -> presenter.dismissReview() }
            .show()
    }

    override fun navigate2(action: NavAction) = Unit

    override fun showContent() = Unit

    override fun restoreState(state: Parcelable) = Unit
}
