/*
 * Shows a match's team statistics in a pull-to-refresh list, driven by a presenter through the
 * MatchCentreView callbacks. A composite adapter stacks a header section above a stats section.
 * The presenter fills the stats section, puts a restriction item in the header on reset, and
 * toggles the loading and empty states. The match id and tracking string come from the arguments
 * set in newInstance. The binding exists only between onViewCreated and onDestroyView, so each
 * view access goes through it nullably.
 */
package app.match.events

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.constants.Constants
import items.MatchRestrictionItem
import app.mapper.parseShareFields
import app.match.Fixture
import app.match.TeamStatistic
import app.match.stats.PlayerStatsBarItem
import app.match.stats.StatsItemDecoration
import app.nav.ColorRes2
import com.xwray.groupie.GroupAdapter as CompositeAdapter
import com.xwray.groupie.Section as ExpandableAdapter
import com.xwray.groupie.GroupieViewHolder as ViewHolder
import app.recyclerview.decoration.MarginDecoration
import app.resources.R_string
import app.resources.ResourceIdsSecondary
import app.ui.binding.RefreshableListBinding
import app.ui.extensions2.setGone
import app.ui.extensions2.setSelectable
import app.ui.extensions2.setVisible

/**
 * Match stats screen
 */
@AndroidEntryPoint(BaseStatsFragment::class)
class MatchStatsFragment2 : Hilt_MatchStatsFragment2<MatchCentreView, MatchCentrePresenter>(),
  MatchCentreView {

  companion object {
    fun newInstance(match: Fixture) =
      MatchStatsFragment2().apply {
        // The match id is read back by matchId and the tracking string by trackingValues.
        arguments = bundleOf(keyMatchId to match.id, trackingData to match.matchTrackingData)
      }

    private const val keyMatchId = "key_match_id"
    private const val trackingData = "tracking_values"
  }

  private var binding: RefreshableListBinding? = null

  private val headerAdapter = ExpandableAdapter().setSelectable()
  private val statsAdapter = ExpandableAdapter().setSelectable()
  /**
   * The order of the add calls sets the screen order: header rows first, then stats rows.
   */
  private val adapter = CompositeAdapter<ViewHolder>().apply {
    add(headerAdapter)
    add(statsAdapter)
  }

  /**
   * If the arguments are absent this yields 0L, which is passed to loadMatch unchanged.
   */
  private val matchId by lazy { arguments?.getLong(keyMatchId) ?: 0L }
  private val trackingValues by lazy { arguments?.getString(trackingData) ?: "" }

  override val layoutId = ResourceIdsSecondary.statsLayout
  @get:StringRes
  override val titleRes = R_string.matchStatsTitle
  override val trackingScreen = Constants.trackingScreen

  /**
   * The presenter calls this before acting on each result, so an earlier restriction item and
   * background do not carry over into a stats or empty display.
   */
  override fun onRefresh() {
    headerAdapter.clear()
    binding?.recyclerView?.setBackgroundColor(ContextCompat.getColor(requireContext(),
      ColorRes2.listBackground))
  }

  override fun showLoading() {
    binding?.refreshLayout?.isRefreshing = true
  }

  override fun hideLoading() {
    binding?.refreshLayout?.isRefreshing = false
  }

  override fun showEmptyState() {
    binding?.emptyStateView?.setVisible()
    binding?.recyclerView?.setGone()
  }

  override fun hideEmptyState() {
    binding?.emptyStateView?.setGone()
    binding?.recyclerView?.setVisible()
  }

  fun sendTracking() {
    // Tracking fires only while the user-visible hint is true, so resuming while hidden sends
    // nothing.
    if (userVisibleHint) {
      eventDispatcher.trackFragmentEvent(this, trackingScreen,
        *trackingValues.parseShareFields())
    }
  }

  override fun showItems(stats: List<TeamStatistic>) {
    // Builds one bar item per team statistic and replaces the stats section's contents.
    statsAdapter.update(stats.map { PlayerStatsBarItem(it) })
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The adapter is detached and the binding released, so the destroyed view hierarchy is not
    // referenced afterwards.
    presenter.onDetach()
    binding?.recyclerView?.adapter = null
    binding = null
  }

  override fun onResume() {
    super.onResume()
    sendTracking()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding = RefreshableListBinding.bind(view).apply {
      recyclerView.adapter = adapter
      recyclerView.addItemDecoration(StatsItemDecoration())
      recyclerView.addItemDecoration(MarginDecoration())
      refreshLayout.setColorSchemeResources(ColorRes2.refreshIndicator)
      // A pull calls presenter.onStart, which publishes a ScoreEvent and restarts the fetch set up
      // by loadMatch.
      refreshLayout.setOnRefreshListener { presenter.onStart() }
    }
    // Runs after the binding is assigned, so view callbacks from the load find the views.
    presenter.loadMatch(matchId)
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    // Before the view exists, nothing is tracked here, and onResume sends the event later.
    if (isViewCreated()) {
      sendTracking()
    }
  }

  override fun onReset() {
    // Used for pending matches: the header shows only the restriction item on the empty-state
    // background.
    headerAdapter.update(listOf(MatchRestrictionItem()))
    binding?.recyclerView?.setBackgroundColor(ContextCompat.getColor(requireContext(),
      ColorRes2.emptyBackground))
  }
}
