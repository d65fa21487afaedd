/*
 * Shows the full match centre header for a fixture: team names, logos and scores through the views
 * that MatchScoreView expects, plus a banner, a competition and round line, a status pill and a
 * listen-live button. bindMatch runs the base binding first, then fills these extra views, toggles
 * the button from the fixture's live stream, and finally hides the loading bar.
 */
package au.com.norvilio.matchcentre.master.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.match.Fixture
import app.match.StreamSource
import app.ui.binding.MatchCentreHeaderBinding
import app.ui.extensions2.loadDrawableRes
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import au.com.norvilio.utils.view.MatchScoreView
import app.eventbus.ClickEvent
import app.eventbus.EventBus
import drawables.CompetitionResIds

class ExpandedMatchCentreHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MatchScoreView(context, attrs, defStyleAttr) {

    private val binding = MatchCentreHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override val tvHomeTeamName: TextView by lazy { binding.awayNameText }
    override val imgHomeTeamLogo: ImageView by lazy { binding.awayLogo }
    override val tvAwayTeamName: TextView by lazy { binding.titleText }
    override val imgAwayTeamLogo: ImageView by lazy { binding.iconImage }
    override val viewScoreBackground: View by lazy { binding.dividerView }
    override val viewScoreGroupShown: Group by lazy { binding.scoreGroup }
    override val viewScoreGroupHidden: Group by lazy { binding.detailGroup }
    override val tvCountdownClock: TextView by lazy { binding.homeNameText }
    override val tvHomeTeamScore: TextView by lazy { binding.venueText }
    override val tvAwayTeamScore: TextView by lazy { binding.scoreText }
    override val tvHomeTeamPenaltyScore: TextView by lazy { binding.timeText }
    override val tvAwayTeamPenaltyScore: TextView by lazy { binding.subtitleText }
    override val tvTapToShow: TextView? by lazy { binding.infoText }

    private fun updateListenLive(match: Fixture) {
        val stream = match.liveStream
        // The button shows only for a LiveStream that lists at least one radio stream id. Any
        // other source, or an empty list, hides it with setGone so it takes no layout space.
        if (stream is StreamSource.LiveStream && stream.radioStreamIds.isNotEmpty()) {
            binding.followButton.setVisible()
            // Set on every bind and replaces the previous listener, so a click always publishes
            // the most recently bound fixture as a ClickEvent on the EventBus.
            binding.followButton.setOnClickListener { onListenLiveClick(match, it) }
        } else {
            binding.followButton.setGone()
        }
    }

    private fun onListenLiveClick(match: Fixture, view: View) {
        EventBus.publish(ClickEvent(match))
    }

    override fun bindMatch(match: Fixture) {
        super.bindMatch(match)

        binding.bannerImage.loadDrawableRes(CompetitionResIds.header_background)
        tvHomeTeamName.text = match.homeTeam?.name
        tvAwayTeamName.text = match.awayTeam?.name
        // A null competition or short name becomes an empty string, so the text then starts with a
        // space, for example " Round 3". With short name "Cup" it reads "Cup Round 3".
        binding.dateText.text = String.format("%s %s", match.competition?.shortName ?: "", match.roundName)
        binding.pillView.bind(match)

        updateListenLive(match)

        // Hidden as the last step, so the loading bar goes away only once every view above has
        // been bound.
        binding.loadingBar.setGone()
    }

}
