/*
 * Colours and labels a status pill for a fixture. The background depends on the fixture subtype,
 * and the label is either a fixed upcoming string or the inherited describeStatus text. An icon
 * with extra label margin appears only for a live match whose matchRestricted is a CardShown
 * event.
 */
package au.com.norvilio.matchcentre.master.header

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.match.Fixture
import app.match.MatchEvent
import app.nav.DimenRes
import res.PillRes
import app.resources.R_string
import app.ui.extensions2.setGone
import app.ui.extensions2.setMargins
import app.ui.extensions2.setVisible
import au.com.norvilio.utils.view.MatchStatusView

class MatchCentrePillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MatchStatusView(context, attrs, defStyleAttr) {

    private fun getPillBackgroundRes(match: Fixture) : Int {
        // As an expression when with no else, this must cover every Fixture subtype, so adding a
        // subtype stops compilation here until it is given a background. Staging shares the
        // upcoming pill.
        return when (match) {
            is Fixture.Staging -> PillRes.bg_pill_upcoming
            is Fixture.Upcoming -> PillRes.bg_pill_upcoming
            is Fixture.Live -> {
                if (match.matchRestricted is MatchEvent.CardShown) PillRes.bg_pill_live_restricted
                else PillRes.bg_pill_live
            }
            is Fixture.Complete -> PillRes.bg_pill_complete
            is Fixture.Abandoned -> PillRes.bg_pill_cancelled
            is Fixture.Postponed -> PillRes.bg_pill_cancelled
        }
    }

    fun bind(match: Fixture) {
        background = ContextCompat.getDrawable(context, getPillBackgroundRes(match))
        binding.label.text = if (match is Fixture.Upcoming) resources.getString(R_string.pill_upcoming) else describeStatus(match)
        // Same condition as the restricted background. Both branches set the margin, so a reused
        // pill drops any margin left over from an earlier bind. getDimension returns pixels as a
        // float and toInt truncates them, so 6.75 becomes 6.
        if (match is Fixture.Live && match.matchRestricted is MatchEvent.CardShown) {
            binding.icon.setVisible()
            binding.label.setMargins(resources.getDimension(DimenRes.pill_text_icon_margin).toInt())
        } else {
            binding.icon.setGone()
            binding.label.setMargins(0)
        }
    }
}
