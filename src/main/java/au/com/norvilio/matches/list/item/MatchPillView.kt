/*
 * Shows a match's status as a pill. bind picks a background drawable from the fixture's subtype
 * and sets the label text from describeStatus. It shows an indicator icon only for a live fixture
 * whose matchRestricted is a CardShown event. The binding comes from MatchStatusView.
 */
package au.com.norvilio.matches.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import au.com.norvilio.utils.view.MatchStatusView
import app.nav.DimenRes
import app.ui.extensions.isPendingState
import app.match.Fixture
import app.match.MatchEvent
import app.resources.ResourceIdsPrimary
import viewutils.setLabelPadding

class MatchPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MatchStatusView(context, attrs, defStyleAttr) {

    fun bind(match: Fixture) {
        background = ContextCompat.getDrawable(context, match.getPillBackground())
        binding.label?.text = describeStatus(match)

        // Non-live fixtures give null here, so they go to the else branch, which hides the icon
        // and resets the label padding to 0 so no gap is left.
        val matchRestricted = (match as? Fixture.Live)?.matchRestricted
        if (matchRestricted is MatchEvent.CardShown) {
            binding.icon.clearColorFilter()
            binding.icon.setImageResource(ResourceIdsPrimary.ic_pill_indicator)
            binding.icon.visibility = View.VISIBLE

            binding.label.setLabelPadding(resources.getDimension(DimenRes.pill_icon_text_padding).toInt())
        } else {
            binding.icon.visibility = View.GONE
            binding.label.setLabelPadding(0)
        }
    }

    /**
     * Postponed and Abandoned share the inactive background, and a live fixture in pending state
     * gets its own variant. Any other subtype gets the default.
     */
    @DrawableRes
    private fun Fixture.getPillBackground() = when (this) {
        is Fixture.Live -> if (isPendingState()) ResourceIdsPrimary.pill_background_live_pending else ResourceIdsPrimary.pill_background_live
        is Fixture.Complete -> ResourceIdsPrimary.pill_background_complete
        is Fixture.Postponed, is Fixture.Abandoned -> ResourceIdsPrimary.pill_background_inactive
        else -> ResourceIdsPrimary.pill_background_default
    }
}
