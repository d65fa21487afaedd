/*
 * Binds a Fixture into a score header built from child views that each subclass supplies.
 * bindMatch loads both team logos, hides the score background and runs updateScoreVisibility. It
 * then refines the views by fixture subtype. Some branches override the group visibility that
 * updateScoreVisibility just set, so that call must stay before the when. Live and Complete
 * fixtures fill scores through setPenaltyScores. Upcoming, Staging, Abandoned and Postponed
 * fixtures clear or replace the scores.
 */
package au.com.norvilio.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.match.Fixture
import app.match.MatchEvent
import app.match.MatchScore
import resources.R
import app.platform.AppDateFormatter
import app.ui.extensions.isPendingState
import app.ui.extensions.shouldRefresh
import app.ui.extensions2.loadUrl
import app.ui.extensions2.setGone
import app.ui.extensions2.setSlideVisibility

abstract class MatchScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Subclasses provide these views, and every bindMatch call writes to them again.
     */
    abstract val viewScoreBackground: View
    abstract val imgHomeTeamLogo: ImageView
    abstract val imgAwayTeamLogo: ImageView
    abstract val tvHomeTeamName: TextView
    abstract val tvAwayTeamName: TextView
    abstract val tvHomeTeamScore: TextView
    abstract val tvHomeTeamPenaltyScore: TextView
    abstract val tvAwayTeamScore: TextView
    abstract val tvAwayTeamPenaltyScore: TextView
    abstract val tvCountdownClock: TextView
    abstract val viewScoreGroupShown: Group
    abstract val viewScoreGroupHidden: Group
    /**
     * Nullable, so a layout without a tap hint skips each toggle of it.
     */
    abstract val tvTapToShow: TextView?

    private fun updateScoreVisibility(shouldRefresh: Boolean, isPendingState: Boolean) {
        // A pending fixture takes priority: scores show along with the tap hint, whatever
        // shouldRefresh says.
        if (isPendingState) {
            viewScoreGroupShown.setSlideVisibility()
            viewScoreGroupHidden.setGone()
            tvTapToShow?.setSlideVisibility()
        } else if (shouldRefresh && isPendingState.not()) {
            viewScoreGroupShown.setSlideVisibility()
            viewScoreGroupHidden.setGone()
            tvTapToShow?.setGone()
        } else {
            viewScoreGroupShown.setGone()
            viewScoreGroupHidden.setSlideVisibility()
            tvTapToShow?.setSlideVisibility()
        }
    }

    /**
     * For example, a shootout of 4 to 3 shows "(4)" and "(3)". Other score types clear both fields
     * so values from an earlier bind do not stay on screen.
     */
    private fun setPenaltyScores(score: MatchScore) {
        if (score is MatchScore.Penalty) {
            tvHomeTeamPenaltyScore.text = "(${score.homeTeamPenaltyScore})"
            tvAwayTeamPenaltyScore.text = "(${score.awayTeamPenaltyScore})"
        } else {
            tvHomeTeamPenaltyScore.text = ""
            tvAwayTeamPenaltyScore.text = ""
        }
    }

    /**
     * Open, so subclasses may extend or replace this binding.
     */
    open fun bindMatch(match: Fixture) {
        imgHomeTeamLogo.loadUrl(match.homeTeam?.logo)
        imgAwayTeamLogo.loadUrl(match.awayTeam?.logo)

        // The background is hidden on every bind, whatever the fixture subtype.
        viewScoreBackground.setGone()
        // Live and Complete keep the visibility set here. The other branches below override it.
        updateScoreVisibility(match.shouldRefresh(), match.isPendingState())

        when (match) {
            is Fixture.Upcoming -> {
                viewScoreBackground.setOnClickListener(null)
                // The clock is hidden, but its text is still set below, ready for when it becomes
                // visible.
                tvCountdownClock.setGone()
                // Both groups are shown for upcoming fixtures, regardless of
                // updateScoreVisibility.
                viewScoreGroupShown.setSlideVisibility()
                viewScoreGroupHidden.setSlideVisibility()

                // A null TBC type means the start time is known. That time is formatted as a
                // period, or the staging string is used as the fallback. Any non-null type shows
                // the TBC text.
                when (match.startDateTbcType) {
                    null -> {
                        val fallback = resources.getString(R.string.match_status_staging)
                        tvCountdownClock.text =
                            AppDateFormatter.formatPeriodOrDefault(match.startTime, fallback)
                    }
                    else -> tvCountdownClock.text = resources.getString(R.string.match_date_tbc)
                }
            }
            is Fixture.Staging -> {
                viewScoreBackground.setOnClickListener(null)
                tvCountdownClock.setSlideVisibility()
                viewScoreGroupShown.setGone()
                viewScoreGroupHidden.setSlideVisibility()
                // Scores and penalties are blanked so nothing from a previous fixture remains.
                tvHomeTeamScore.text = SCORE_EMPTY
                tvAwayTeamScore.text = SCORE_EMPTY
                tvHomeTeamPenaltyScore.text = ""
                tvAwayTeamPenaltyScore.text = ""
            }
            is Fixture.Live -> {
                // A CardShown restriction masks the goal counts with the placeholder. Penalty
                // scores are still written by setPenaltyScores.
                if (match.matchRestricted is MatchEvent.CardShown) {
                    tvHomeTeamScore.text = SCORE_EMPTY
                    tvAwayTeamScore.text = SCORE_EMPTY
                } else {
                    tvHomeTeamScore.text = match.scoreEntity.homeScore.toString()
                    tvAwayTeamScore.text = match.scoreEntity.awayScore.toString()
                }
                setPenaltyScores(match.scoreEntity)
                tvCountdownClock.setSlideVisibility()
            }
            is Fixture.Complete -> {
                // The click listener and group visibility are not touched here, so they keep what
                // updateScoreVisibility or an earlier bind set.
                tvHomeTeamScore.text = match.scoreEntity.homeScore.toString()
                tvAwayTeamScore.text = match.scoreEntity.awayScore.toString()
                setPenaltyScores(match.scoreEntity)
                tvCountdownClock.setSlideVisibility()
            }
            is Fixture.Abandoned -> {
                viewScoreBackground.setOnClickListener(null)
                tvCountdownClock.setSlideVisibility()
                viewScoreGroupShown.setGone()
                viewScoreGroupHidden.setSlideVisibility()
                tvHomeTeamScore.text = SCORE_EMPTY
                tvAwayTeamScore.text = SCORE_EMPTY
                tvHomeTeamPenaltyScore.text = ""
                tvAwayTeamPenaltyScore.text = ""
            }
            is Fixture.Postponed -> {
                viewScoreBackground.setOnClickListener(null)
                tvCountdownClock.setSlideVisibility()
                viewScoreGroupShown.setGone()
                viewScoreGroupHidden.setSlideVisibility()
                tvHomeTeamScore.text = SCORE_EMPTY
                tvAwayTeamScore.text = SCORE_EMPTY
                tvHomeTeamPenaltyScore.text = ""
                tvAwayTeamPenaltyScore.text = ""
            }
        }
    }

    companion object {
        /**
         * Placeholder shown wherever a score is unavailable or hidden.
         */
        private const val SCORE_EMPTY = "-"
    }
}
