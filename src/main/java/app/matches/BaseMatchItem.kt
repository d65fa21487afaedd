/*
 * Binds one fixture row of a match list: team logos and names, scores or score-hidden icons,
 * betting odds, competition and venue text, a status label and a start time. bind wraps the row
 * view in a MatchItemBinding and runs bindTeams and then bindMatchInfo, each handing off to small
 * helpers that set text, typefaces, visibility and click listeners. Because rows are recycled, the
 * helpers set visibility explicitly for each case instead of relying on layout defaults. Odds are
 * hidden first and shown again only when every check in bindOdds passes. Subclasses supply the
 * model and the layout.
 */
package app.matches

import analytics.EventDispatcher
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import au.com.norvilio.radio.AudioStreamService
import app.model.MatchContent
import app.ui.binding.MatchItemBinding
import events.Constants
import app.ui.extensions.isPendingState
import items.ModelItem
import app.match.Fixture
import app.match.MatchResult
import app.match.MatchScore
import app.match.StreamSource
import app.match.TimeFormat
import app.platform.AppDateFormatter
import resources.R
import io.reactivex.disposables.CompositeDisposable
import app.mapper.parseShareFields
import app.ui.extensions2.loadUrl
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import com.xwray.groupie.GroupieViewHolder
import com.zhuinden.simplestack.Backstack
import design.R as DesignR

abstract class BaseMatchItem(
    private val entity: Fixture,
    private val tracker: EventDispatcher?,
    private val backStack: Backstack?,
    private val shouldShowOdds: Boolean = false,
    private val oddsEntity: MatchContent.Details? = null
) : ModelItem<Fixture>() {

    /**
     * Binding reads this property, not the constructor's entity, so the subclass decides which
     * fixture is drawn.
     */
    abstract override val model: Fixture

    private val disposables = CompositeDisposable()
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // MatchItemBinding.bind wraps the recycled itemView, so every value set below overwrites
        // whatever an earlier fixture left in those views.
        with(MatchItemBinding.bind(viewHolder.itemView)) {
            bindTeams(model, this)
            bindMatchInfo(model, this)
        }
    }

    override fun unbind(holder: GroupieViewHolder) {
        super.unbind(holder)
        // Runs after the base unbind; clear, unlike dispose, leaves the composite usable for later
        // additions.
        disposables.clear()
    }

    private fun bindTeams(it: Fixture, binding: MatchItemBinding): Unit = with(binding) {
        val context = root.context
        homeIcon.loadUrl(it.homeTeam?.logo)
        leadingIcon.loadUrl(it.awayTeam?.logo)
        // Scores give way to icons when the fixture is confirmed or pending; later branches can
        // still hide them, as hideScores does for Upcoming and Staging fixtures.
        bindScoreVisibility(it.isConfirmed || it.isPendingState(), this)
        homeNameLabel.text = it.homeTeam?.name
        secondaryLabel.text = it.awayTeam?.name
        val normalFont: Typeface? = ResourcesCompat.getFont(context, DesignR.font.bold)
        val mediumFont: Typeface? = ResourcesCompat.getFont(context, DesignR.font.regular)
        // Odds views are reset to gone before the type switch, so only the Upcoming/Staging path
        // can show them again through bindOdds.
        hideOdds(this)
        when (it) {
            is Fixture.Upcoming, is Fixture.Staging -> {
                applyTypeface(normalFont, this)
                hideScores(this)
                bindOdds(model, binding)
            }
            is Fixture.Live -> {
                applyTypeface(normalFont, this)
                if (it.isPendingState()) {
                    primaryLabel.text = "-"
                    tertiaryLabel.text = "-"
                } else {
                    bindScores(it.scoreEntity, this)
                }
            }

            is Fixture.Complete -> {
                // Winner's name and score use normalFont (loaded from font.bold) and the loser's
                // score uses mediumFont; the loser's name uses mediumFont only when the result is
                // unconfirmed. Any other outcome uses normalFont on all four labels.
                when (it.outcome) {
                    MatchResult.HOME_WIN -> {
                        homeNameLabel.typeface = normalFont
                        primaryLabel.typeface = normalFont
                        if (!it.isConfirmed) secondaryLabel.typeface = mediumFont
                        else secondaryLabel.typeface = normalFont

                        tertiaryLabel.typeface = mediumFont
                    }
                    MatchResult.AWAY_WIN -> {
                        if (it.isConfirmed) homeNameLabel.typeface = normalFont
                        else homeNameLabel.typeface = mediumFont

                        primaryLabel.typeface = mediumFont
                        secondaryLabel.typeface = normalFont
                        tertiaryLabel.typeface = normalFont
                    }
                    else -> applyTypeface(normalFont, this)
                }

                bindScores(it.scoreEntity, this)
            }

            is Fixture.Abandoned, is Fixture.Postponed -> {
                applyTypeface(normalFont, binding)
                hideScores(binding)
            }
            else -> {}
        }
    }

    private fun hideScores(binding: MatchItemBinding) {
        binding.primaryLabel.setGone()
        binding.tertiaryLabel.setGone()
        binding.primaryIcon.setGone()
        binding.tertiaryIcon.setGone()
    }

    private fun hideOdds(binding: MatchItemBinding) {
        binding.divider.setGone()
        binding.scoreLabel.setGone()
        binding.scoreIcon.setGone()
        binding.awayNameLabel.setGone()
    }

    // Odds are only offered for upcoming matches while no audio stream is playing.
    private fun bindOdds(
        matchEntity: Fixture,
        binding: MatchItemBinding
    ) {
        // Only Upcoming carries odds; any other type yields null, which hasNoOdds treats as
        // missing.
        val odds = (matchEntity as? Fixture.Upcoming)?.odds

        // Any single failing check hides the odds: a running AudioStreamService instance, a
        // non-Upcoming fixture, the flag off, a blank home or away value, a blank betting URL, or
        // isOlderThan returning false for the start time.
        if (AudioStreamService.instance != null || matchEntity !is Fixture.Upcoming ||
            !shouldShowOdds || hasNoOdds(odds) || oddsEntity?.bettingUrl.isNullOrBlank() ||
            !AppDateFormatter.isOlderThan(matchEntity.startTime)
        ) hideOdds(binding)
        else {
            // Tapping the divider logs the bookmaker event with the fixture's share fields spread
            // as varargs, then opens the betting URL with an ACTION_VIEW intent.
            binding.divider.setOnClickListener {
                tracker?.trackEvent(
                    binding.root.context, Constants.BOOKMAKER_EVENT,
                    *matchEntity.matchTrackingData.parseShareFields()
                )
                binding.root.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(oddsEntity?.bettingUrl))
                )
            }
            binding.scoreLabel.text = odds?.homeTeamValue
            binding.awayNameLabel.text = odds?.awayTeamValue
            showOdds(binding)
        }
    }

    private fun bindMatchInfo(
        it: Fixture,
        binding: MatchItemBinding
    ) {
        // Every branch shows league info. The status label is hidden outright for a replay or for
        // a live stream with a non-empty id; otherwise bindTicketsAvailable decides.
        when (it.liveStream) {
            is StreamSource.ReplayStream -> {
                bindLeagueInfo(it, binding)
                binding.statusLabel.setGone()
            }
            is StreamSource.LiveStream -> {
                if ((it.liveStream as? StreamSource.LiveStream)?.liveStreamId.orEmpty()
                        .isNotEmpty()
                ) {
                    bindLeagueInfo(it, binding)
                    binding.statusLabel.setGone()
                } else {
                    bindLeagueInfo(it, binding)
                    bindTicketsAvailable(it, binding)
                }
            }
            is StreamSource.Ended -> {
                bindLeagueInfo(it, binding)
                bindTicketsAvailable(it, binding)
            }
            else -> {
                bindLeagueInfo(it, binding)
                bindTicketsAvailable(it, binding)
            }
        }

        // The pill and the start-time text are set for every stream kind after the branch.
        binding.matchPill.bind(it)
        bindStatusText(it, binding)
    }

    private fun bindLeagueInfo(
        it: Fixture,
        binding: MatchItemBinding
    ) {
        val competitionName = it.competition?.shortName
        // Example: shortName "Cup" and roundName "Final" give "Cup | Final"; an empty round name
        // leaves only the short name.
        binding.timeLabel.text =
            if (it.roundName.isNotEmpty()) "$competitionName | ${it.roundName}" else competitionName
        binding.timeLabel.setTextColor(it.color)
        binding.venueLabel.text = it.venue?.name
    }

    private fun bindScores(
        score: MatchScore,
        binding: MatchItemBinding
    ) {
        // Penalty scores add the shoot-out count in brackets, e.g. a home score of 2 with 4
        // penalties shows "2 (4)".
        if (score is MatchScore.Penalty) {
            binding.primaryLabel.text = String.format(
                "%s (%s)",
                score.homeScore.toString(),
                score.homeTeamPenaltyScore
            )
            binding.tertiaryLabel.text = String.format(
                "%s (%s)",
                score.awayScore.toString(),
                score.awayTeamPenaltyScore
            )
        } else {
            binding.primaryLabel.text = score.homeScore.toString()
            binding.tertiaryLabel.text = score.awayScore.toString()
        }
    }

    private fun applyTypeface(normalFont: Typeface?, binding: MatchItemBinding) {
        binding.homeNameLabel.typeface = normalFont
        binding.secondaryLabel.typeface = normalFont
        binding.primaryLabel.typeface = normalFont
        binding.tertiaryLabel.typeface = normalFont
    }

    private fun bindTicketsAvailable(
        it: Fixture,
        binding: MatchItemBinding
    ) {
        when {
            // The label appears only for an Upcoming fixture whose buyTicket is non-empty; every
            // other case hides it, so a recycled row never keeps a stale visible label.
            it.buyTicket.isNotEmpty() && it is Fixture.Upcoming -> binding.statusLabel.setVisible()
            else -> binding.statusLabel.setGone()
        }
    }

    private fun bindStatusText(
        it: Fixture,
        binding: MatchItemBinding
    ) {
        val context = binding.root.context
        // For Upcoming fixtures, startDateTbcType picks which argument of date_time_format becomes
        // the tbc string: DATE_TIME replaces both, DATE puts tbc first and the formatted time
        // second, and TIME puts the short date first and tbc second. Any other value, and every
        // non-Upcoming fixture, uses formatShortDateTime.
        val tbcLabel = context.getString(R.string.tbc)
        when (it) {
            is Fixture.Upcoming -> {
                when (it.startDateTbcType) {
                    TimeFormat.DATE_TIME -> binding.awayLabel.text =
                        context.getString(R.string.date_time_format, tbcLabel, tbcLabel)
                    TimeFormat.DATE -> binding.awayLabel.text =
                        context.getString(
                            R.string.date_time_format,
                            tbcLabel,
                            AppDateFormatter.formatTime(it.startTime, context)
                        )
                    TimeFormat.TIME -> binding.awayLabel.text =
                        context.getString(
                            R.string.date_time_format,
                            AppDateFormatter.formatShortDate(it.startTime),
                            tbcLabel
                        )
                    else -> {
                        binding.awayLabel.text =
                            AppDateFormatter.formatShortDateTime(it.startTime, context)
                    }
                }
            }
            else -> {
                binding.awayLabel.text =
                    AppDateFormatter.formatShortDateTime(it.startTime, context)
            }
        }
    }

    /**
     * Shows the same four views that hideOdds hides.
     */
    private fun showOdds(binding: MatchItemBinding) = with(binding) {
        scoreLabel.setVisible()
        scoreIcon.setVisible()
        awayNameLabel.setVisible()
        divider.setVisible()
    }

    private fun hasNoOdds(it: MatchContent.Match?): Boolean {
        // True when either side's value is null or blank, so odds need both values; a null Match
        // also counts as no odds.
        return it?.homeTeamValue.isNullOrBlank() ||
                it?.awayTeamValue.isNullOrBlank()
    }

    // Hidden scores are replaced by icons that explain the hiding when tapped.
    private fun bindScoreVisibility(it: Boolean, binding: MatchItemBinding): Unit = with(binding) {
        // false shows the labels and hides the icons, leaving the icons' earlier listeners in
        // place; true does the reverse and gives both icons one shared toast listener.
        if (it.not()) {
            primaryLabel.setVisible()
            tertiaryLabel.setVisible()
            primaryIcon.setGone()
            tertiaryIcon.setGone()
        } else {
            primaryLabel.setGone()
            tertiaryLabel.setGone()
            primaryIcon.setVisible()
            tertiaryIcon.setVisible()
            val showToastListener = View.OnClickListener {
                Toast.makeText(binding.root.context, R.string.scores_hidden_message, Toast.LENGTH_LONG)
                    .show()
            }
            primaryIcon.setOnClickListener(showToastListener)
            tertiaryIcon.setOnClickListener(showToastListener)
        }
    }

    companion object
}
