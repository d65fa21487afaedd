/*
 * Shows a compact score header for a fixture by pointing each view that MatchScoreView expects at
 * a field of an inflated card layout. It then swaps the team names for abbreviations. The layout
 * is inflated during construction, and bindMatch is the entry point that fills it.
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
import app.ui.binding.CardBinding
import au.com.norvilio.utils.view.MatchScoreView

class CollapsedMatchCentreHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MatchScoreView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the card layout becomes a child of this view. The lazy
     * properties below read this binding only on their first access.
     */
    private val binding = CardBinding.inflate(LayoutInflater.from(context), this, true)

    // The collapsed header has no "tap to show" label
    override val tvTapToShow: TextView? = null
    override val tvHomeTeamName: TextView by lazy { binding.title }
    override val imgHomeTeamLogo: ImageView by lazy { binding.icon }
    override val tvAwayTeamName: TextView by lazy { binding.subtitle }
    override val imgAwayTeamLogo: ImageView by lazy { binding.thumbnail }
    override val viewScoreBackground: View by lazy { binding.divider }
    override val viewScoreGroupShown: Group by lazy { binding.groupInfo }
    override val viewScoreGroupHidden: Group by lazy { binding.extraGroup }
    override val tvCountdownClock: TextView by lazy { binding.date }
    override val tvHomeTeamScore: TextView by lazy { binding.likes }
    override val tvAwayTeamScore: TextView by lazy { binding.comments }
    override val tvHomeTeamPenaltyScore: TextView by lazy { binding.author }
    override val tvAwayTeamPenaltyScore: TextView by lazy { binding.caption }

    override fun bindMatch(match: Fixture) {
        super.bindMatch(match)

        // Runs after super.bindMatch, so the abbreviations are the last text written to these
        // views. A missing team or abbreviation sets null text, which a TextView shows as empty.
        tvHomeTeamName.text = match.homeTeam?.abbreviation
        tvAwayTeamName.text = match.awayTeam?.abbreviation
    }

}
