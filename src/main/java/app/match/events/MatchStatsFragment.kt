/*
 * Shows per-player match statistics, filtered by the role tab the user picks. onViewCreated binds
 * the layout, wires a two-section adapter and asks the presenter to load the match. The presenter
 * then calls back through setPlayerStats, onRefresh, onReset, the loading toggles or showError.
 * The unfiltered list is kept in playerStats and re-filtered by position class on each tab change.
 * Screen tracking fires on resume, on visibility changes and on each filter change, and only while
 * userVisibleHint is true.
 */
package app.match.events

import dagger.hilt.android.AndroidEntryPoint
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieViewHolder
import tracking.Constants
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.match.Fixture
import app.match.model.PlayerMatchStats
import app.match.model.PlayerPosition
import app.nav.ColorRes2
import app.recyclerview.decoration.MarginDecoration
import app.resources.R_string
import app.resources.ResourceIdsPrimary
import app.resources.ResourceIdsSecondary
import app.result2.ErrorHolder
import app.ui.binding.PlayerStatsBinding
import app.ui.extensions2.setGone
import app.ui.extensions2.setSelectable
import app.ui.extensions2.setVisible
import items.MatchRestrictionItem
import java.util.Locale
import player.PlayerMasterKey
import app.match.stats.PlayerMatchStatsItem
import app.mapper.parseShareFields

@AndroidEntryPoint(MatchEventsFragment::class)
class MatchStatsFragment : Hilt_MatchStatsFragment<PlayerStatsView, PlayerStatsPresenter>(), PlayerStatsView {
    override val layoutId: Int = ResourceIdsSecondary.playerStatsLayout

    @get:StringRes
    override val titleRes: Int
        get() = R_string.playerStatsTitle
    override val trackingId: Int
        get() = Constants.playerStatsScreen
    /**
     * Set in onViewCreated and cleared in onDestroyView, so every access is null-safe and
     * callbacks arriving without a view do nothing.
     */
    private var binding: PlayerStatsBinding? = null
    /**
     * The header section only ever holds the restriction notice from onReset and is emptied by
     * onRefresh; the content section holds the filtered player rows.
     */
    private val headerAdapter = Section().setSelectable()
    private val contentAdapter = Section().setSelectable()
    /**
     * Sections are added header first, so the notice renders above any player rows.
     */
    private val concatAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(headerAdapter)
        add(contentAdapter)
    }
    /**
     * Both teams' stats, unfiltered, so a tab switch re-filters without reloading; stays empty
     * until the presenter delivers.
     */
    private var playerStats = listOf<PlayerMatchStats>()

    /**
     * Re-filters the rows, jumps back to the top, then re-tracks the screen with the new type as
     * its label.
     */
    private fun filterByType(type: PlayerRole) {
        showType(type)
        binding?.list?.scrollToPosition(0)
        loadStats()
    }

    private fun showType(type: PlayerRole) {
        // Stored on the header binding because loadStats reads it back as the tracking label.
        binding?.header?.type = type
        val positions = when (type) {
            PlayerRole.GENERAL -> generalTypes
            PlayerRole.ATTACK -> attackTypes
            PlayerRole.DEFENCE -> defenceTypes
            PlayerRole.GOALKEEPING -> goalkeepingTypes
        }
        // Matches on the runtime class of the position. For ATTACK, a Forward or Midfielder is
        // kept as a PlayerMatchStatsItem and a Defender is dropped.
        contentAdapter.update(playerStats.filter { it.player.position::class in positions }
            .map { PlayerMatchStatsItem(it, type) })
    }

    /**
     * Read lazily from the arguments set by newInstance; falls back to 0 when no arguments exist.
     */
    private val matchId: Long by lazy {
        arguments?.getLong("match_id") ?: 0L
    }
    private val publisher: String by lazy {
        arguments?.getString("match_publisher") ?: ""
    }
    private val trackingValues: String by lazy {
        arguments?.getString("tracking_values") ?: ""
    }

    companion object MatchStatsFragmentFactory {
        /**
         * The bundle keys must stay identical to those read by the lazy matchId, publisher and
         * trackingValues properties.
         */
        fun newInstance(match: Fixture): MatchStatsFragment {
            val model = MatchStatsFragment()
            model.arguments = bundleOf(
                "match_id" to match.id,
                "match_publisher" to match.publisher,
                "tracking_values" to match.matchTrackingData
            )
            return model
        }
    }
    override fun onResume() {
        super.onResume()
        loadStats()
    }
    /**
     * Sends a screen-tracking event only and fetches nothing. The label is the header type
     * lowercased, e.g. ATTACK becomes "attack", passed after the parsed tracking values.
     */
    fun loadStats() {
        if (userVisibleHint) {
            val statsType = binding?.header?.type.toString().lowercase(Locale.getDefault())
            eventDispatcher.trackScreenFragment(this, trackingId, *trackingValues.parseShareFields(), statsType)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter before dropping the binding, so no further view callbacks are
        // expected against this view.
        presenter.onDetach()
        binding = null
    }
    /**
     * Lists every position, so General shows all players. Midfielders appear under both attack and
     * defence.
     */
    private val generalTypes = listOf(
        PlayerPosition.GoalKeeper::class,
        PlayerPosition.Defender::class,
        PlayerPosition.Midfielder::class,
        PlayerPosition.Forward::class
    )
    private val attackTypes = listOf(PlayerPosition.Midfielder::class, PlayerPosition.Forward::class)
    private val defenceTypes = listOf(PlayerPosition.Defender::class, PlayerPosition.Midfielder::class)
    private val goalkeepingTypes = listOf(PlayerPosition.GoalKeeper::class)
    /**
     * Acts only on the newly checked button, which ignores the unchecked event from the previous
     * tab; unknown ids do nothing.
     */
    private val typeSelectionListener = { compoundButton: CompoundButton, isChecked: Boolean ->
        if (isChecked)
            when (compoundButton.id) {
                ResourceIdsPrimary.statsTypeGeneral -> filterByType(PlayerRole.GENERAL)

                ResourceIdsPrimary.statsTypeAttack -> filterByType(PlayerRole.ATTACK)

                ResourceIdsPrimary.statsTypeDefence -> filterByType(PlayerRole.DEFENCE)

                ResourceIdsPrimary.statsTypeGoalkeeping -> filterByType(PlayerRole.GOALKEEPING)
                else -> Unit
            }
    }

    /**
     * Stats are stored even with no view; when a view exists, they are shown at once under
     * whichever tab is selected.
     */
    override fun setPlayerStats(playerStatsList: List<PlayerMatchStats>) {
        playerStats = playerStatsList
        binding?.let { showType(it.tabs.getSelectedType()) }
    }

    /**
     * Runs before every delivered result and undoes onReset: clears the notice, restores the
     * normal background and shows the group.
     */
    override fun onRefresh() {
        headerAdapter.clear()
        binding?.list?.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes2.statsBackground))
        binding?.group?.setVisible()
    }

    override fun showError(error: ErrorHolder) {
        showErrorDialog(error)
    }

    override fun showLoading() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideLoading() {
        binding?.refresh?.isRefreshing = false
    }

    /**
     * For a pending match, shows the restriction notice with its own background and hides the
     * group; the content rows are not cleared here.
     */
    override fun onReset() {
        headerAdapter.update(listOf(MatchRestrictionItem()))
        binding?.list?.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes2.restrictedBackground))
        binding?.group?.setGone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before wiring the list and before loadMatch, whose callbacks
        // write through it.
        binding = PlayerStatsBinding.bind(view)
        // Only player rows navigate, using the publisher and the player id; taps on the notice are
        // ignored.
        concatAdapter.setOnItemClickListener { item, _ ->
            if (item is PlayerMatchStatsItem) navigate(PlayerMasterKey(publisher, item.model.id))
        }

        binding?.apply {
            list.adapter = concatAdapter
            list.addItemDecoration(StatsItemDecoration())
            list.addItemDecoration(MarginDecoration())
            refresh.setColorSchemeResources(ColorRes2.refreshIndicator)
            // Pull-to-refresh publishes a ScoreEvent via the presenter, which restarts the load
            // inside loadMatch's stream.
            refresh.setOnRefreshListener { presenter.onStart() }
            tabs.clickListener = typeSelectionListener
        }
        presenter.loadMatch(matchId)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility hints can arrive before the screen is ready, so tracking waits for
        // isScreenReady.
        if (isScreenReady()) {
            loadStats()
        }
    }

}
