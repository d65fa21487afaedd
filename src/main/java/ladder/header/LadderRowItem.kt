/*
 * Binds one team's row of a league ladder: logo, position with a movement arrow, game tallies,
 * goals, odds and five form pills. Wide screens (landscape or tablet) show all column groups.
 * Narrow screens pick groups by the FORM, BASIC or ADVANCED filter mode. Tapping the odds value
 * records an analytics event, then opens the betting link with a view intent. Equality and hash
 * cover all seven constructor values, including the tracker.
 */
package ladder.header

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.Gravity
import android.view.View
import analytics.EventDispatcher
import app.model.MatchContent
import app.model2.FootballEntity
import app.nav.BoolRes
import app.recycler.ListItem
import app.resources.DrawableRes
import app.resources.ResourceIdsSecondary
import app.ui.binding.LadderRowBinding
import app.ui.extensions2.loadDrawableRes
import app.ui.extensions2.loadUrl
import app.ui.extensions2.setGone
import app.ui.extensions2.setInvisible
import app.ui.extensions2.setVisible
import app.result.operators.isExcludedId
import ladder.LadderEntity
import ladder.LadderRowEntity
import ladder.MatchResult
import ladder.PositionChange
import ladder2.LadderInfo
import ladder2.LadderPresenter.FilterMode
import tracking.Constants
import com.xwray.groupie.GroupieViewHolder

class LadderRowItem(
    private val entity: LadderRowEntity,
    private val mode: FilterMode,
    private val ladderEntity: LadderEntity?,
    private val footballEntity: FootballEntity?,
    private val showOdds: Boolean,
    private val oddsDetails: MatchContent.Details?,
    private val tracker: EventDispatcher?
) : ListItem() {

    /**
     * Unpacks the filter mode, ladder and football entities and odds details from one LadderInfo.
     */
    constructor(
        ladderRow: LadderRowEntity,
        ladderInfo: LadderInfo,
        showOdds: Boolean,
        tracker: EventDispatcher?
    ) : this(
        ladderRow,
        ladderInfo.filterMode,
        ladderInfo.ladderEntity,
        ladderInfo.footballEntity,
        showOdds,
        ladderInfo.oddsDetails,
        tracker
    )

    /**
     * Sets which column groups and the odds value are visible, and the gravity of games played and
     * points, from screen width and mode.
     */
    private fun applyModeLayout(binding: LadderRowBinding) {
        val oddsText = entity.oddsEntity?.teamValue
        // A null or blank odds string counts as no odds. For example, " " makes noOdds true.
        val noOdds = oddsText.isNullOrBlank()

        // Landscape and tablet layouts show every column regardless of the selected mode
        val isWide = binding.root.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                binding.root.resources.getBoolean(BoolRes.tabletLayout)

        if (isWide) {
            setVisible(binding.basicGroup)
            setVisible(binding.advancedGroup)
            setVisible(binding.formGroup)
            // With showOdds off, the odds view is set gone. With it on, noOdds is passed to
            // setInvisible, so visibility depends on whether odds text exists.
            if (!showOdds) {
                setGone(binding.oddsValue)
            } else {
                setInvisible(binding.oddsValue, noOdds)
            }

            // Both columns are centered when wide. On narrow screens, BASIC instead aligns games
            // played to the start and points to the end.
            binding.gamesPlayed.gravity = Gravity.CENTER
            binding.points.gravity = Gravity.CENTER

        } else {
            // On narrow screens, FORM shows only the form group, BASIC only the basic group, and
            // ADVANCED the basic and advanced groups. Odds can appear only in FORM.
            when (mode) {
                FilterMode.FORM -> {
                    setGone(binding.basicGroup)
                    setGone(binding.advancedGroup)
                    setVisible(binding.formGroup)
                    if (!showOdds) {
                        setGone(binding.oddsValue)
                    } else {
                        setInvisible(binding.oddsValue, noOdds)
                    }
                }

                FilterMode.BASIC -> {
                    setVisible(binding.basicGroup)
                    setGone(binding.advancedGroup)
                    setGone(binding.formGroup)
                    setGone(binding.oddsValue)

                    binding.gamesPlayed.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    binding.points.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }

                FilterMode.ADVANCED -> {
                    setVisible(binding.basicGroup)
                    setVisible(binding.advancedGroup)
                    setGone(binding.formGroup)
                    setGone(binding.oddsValue)

                    binding.gamesPlayed.gravity = Gravity.CENTER
                    binding.points.gravity = Gravity.CENTER
                }
            }
        }
    }

    /**
     * Picks the label sent with the odds event. It uses the football entity's short name when that
     * entity's id passes isExcludedId, otherwise the competition's short name. If the chosen value
     * is missing, it falls back to "".
     */
    private fun resolveTeamName(): String {
        val isTopic =
            footballEntity != null && footballEntity.id.isExcludedId

        return if (isTopic) {
            footballEntity?.shortName
        } else {
            ladderEntity?.competition?.shortName
        } ?: ""
    }

    companion object {
        /**
         * The event is tracked before the URL is checked, so a tap is recorded even when there is
         * no betting link.
         */
        private fun onOddsClicked(item: LadderRowItem, binding: LadderRowBinding, view: View) {
            item.tracker?.trackEvent(
                binding.root.context,
                Constants.ladderOddsClicked,
                item.resolveTeamName()
            )
            // The elvis return leaves the whole function when oddsDetails or its bettingUrl is
            // null, so no intent is built.
            val uri = Uri.parse(item.oddsDetails?.bettingUrl ?: return)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            binding.root.context.startActivity(intent)
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = LadderRowBinding.bind(viewHolder.itemView)

        binding.teamLogo.loadUrl(entity.team?.logo)

        binding.position.text = entity.position.toString()

        // Each position change maps to its own arrow drawable.
        val arrowRes = when (entity.positionChange) {
            PositionChange.UP -> DrawableRes.arrowUp
            PositionChange.DOWN -> DrawableRes.arrowDown
            PositionChange.SAME -> DrawableRes.arrowSame
        }
        binding.positionChange.setImageResource(arrowRes)

        binding.teamName.text = entity.team?.name
        binding.gamesPlayed.text = entity.gamesPlayed.toString()
        binding.gamesWon.text = entity.gamesWon.toString()
        binding.gamesDrawn.text = entity.gamesDrawn.toString()
        binding.gamesLost.text = entity.gamesLost.toString()
        binding.points.text = entity.points.toString()
        binding.goalsFor.text = entity.goalsFor.toString()
        binding.goalsAgainst.text = entity.goalsAgainst.toString()
        binding.goalDifference.text = entity.goalDifference.toString()
        binding.oddsValue.text = entity.oddsEntity?.teamValue
        // The listener is replaced on every bind, so a recycled view sends taps to the item bound
        // most recently.
        binding.oddsValue.setOnClickListener { view ->
            onOddsClicked(this, binding, view)
        }

        // There are always five pills. getOrNull fills missing results with resultNone and ignores
        // entries past the fifth. For example, [WIN, LOSS] gives win, loss and three empty pills.
        val pills = listOf(
            binding.last5Result1,
            binding.last5Result2,
            binding.last5Result3,
            binding.last5Result4,
            binding.last5Result5
        )
        pills.forEachIndexed { index, imageView ->
            val result = entity.last5Results.getOrNull(index)
            // The else branch also catches the null that getOrNull returns past the end of the
            // list.
            val res = when (result) {
                MatchResult.WIN -> DrawableRes.resultWin
                MatchResult.LOSS -> DrawableRes.resultLoss
                MatchResult.DRAW -> DrawableRes.resultDraw
                else -> DrawableRes.resultNone
            }
            imageView.loadDrawableRes(res)
        }

        // Visibility is set on every bind after the values, so a recycled row shown in another
        // mode gets its groups reset.
        applyModeLayout(binding)
    }

    /**
     * All seven values are compared, so a change of mode or odds flag makes the adapter see a
     * different item and rebind.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LadderRowItem) return false

        if (entity != other.entity) return false
        if (mode != other.mode) return false
        if (ladderEntity != other.ladderEntity) return false
        if (footballEntity != other.footballEntity) return false
        if (showOdds != other.showOdds) return false
        if (oddsDetails != other.oddsDetails) return false
        if (tracker != other.tracker) return false

        return true
    }

    /**
     * Combines the same seven values as equals with the usual multiplier of 31. Nulls count as 0
     * and showOdds as 1 or 0. For example, two values a and b give 31*a + b.
     */
    override fun hashCode(): Int {
        var result = entity.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + (ladderEntity?.hashCode() ?: 0)
        result = 31 * result + (footballEntity?.hashCode() ?: 0)
        result = 31 * result + (if (showOdds) 1 else 0)
        result = 31 * result + (oddsDetails?.hashCode() ?: 0)
        result = 31 * result + (tracker?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LadderRowItem(entity=$entity, mode=$mode, ladderEntity=$ladderEntity, footballEntity=$footballEntity, showOdds=$showOdds, oddsDetails=$oddsDetails, tracker=$tracker)"
    }

    override fun getLayout(): Int = ResourceIdsSecondary.ladderRowLayout
}
