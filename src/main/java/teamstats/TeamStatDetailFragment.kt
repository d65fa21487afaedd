/*
 * Shows one ranking list of team statistics for a competition, tinted with a given colour.
 * newInstance stores the id, colour and stat type in the arguments, and the lazy properties read
 * them back under the same keys. onViewCreated sets up the toolbar, pull-to-refresh and list, then
 * asks the presenter to load. The presenter answers through the TeamStatView methods, which fill
 * the list, toggle the refresh spinner or show an error with a retry action.
 */
package teamstats

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.nav.ColorRes2
import app.resources.ResourceIdsSecondary
import app.result2.ErrorHolder
import app.stats.entity.SeasonTeamStatEntity
import app.stats.entity.TeamStatType
import app.ui.binding.ToolbarListBinding
import app.ui.extensions.getLabelRes
import tracking.Constants
import statlist.DividerDecoration
import app.core.navigation.Dialogs
import dagger.hilt.android.AndroidEntryPoint
import statlist.StatItem
import statlist.TopStatItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

@AndroidEntryPoint(Dialogs::class)
class TeamStatDetailFragment : Hilt_TeamStatDetailFragment<TeamStatView, TeamStatContract>(),
		TeamStatView {

	private var binding: ToolbarListBinding? = null

	override val layoutId = ResourceIdsSecondary.toolbarList

	val titleRes: Int
		get() = Constants.teamStatScreen

	/**
	 * These lazy reads throw if arguments are missing, and their keys must match those written in
	 * newInstance.
	 */
	private val footballId: Long by lazy {
		requireNotNull(arguments).getLong("football_id")
	}

	private val colourRes: Int by lazy {
		requireNotNull(arguments).getInt("colour_res")
	}

	private val statType: TeamStatType by lazy {
		requireNotNull(arguments).getSerializable("stats_type") as TeamStatType
	}

	private val statTitle: String by lazy {
		requireContext().getString(statType.getLabelRes())
	}

	/**
	 * Holds the current rows. itemAdapter wraps it and is a fragment field, so it survives
	 * onDestroyView and is reattached when the view is created again.
	 */
	private val adapter = Section()

	private val itemAdapter: GroupAdapter<GroupieViewHolder> =
			GroupAdapter<GroupieViewHolder>().apply { add(adapter) }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding = ToolbarListBinding.bind(view)
		appCompatActivity?.setSupportActionBar(binding?.toolbar)

		super.onViewCreated(view, savedInstanceState)
		binding?.swipeRefresh?.setColorSchemeResources(ColorRes2.refreshIndicator)
		binding
				?.swipeRefresh
				?.setOnRefreshListener { presenter.onRetry() }
		appCompatActivity?.supportActionBar?.setTitle(statTitle)
		val headerColour = ContextCompat.getColor(requireContext(), colourRes)
		applyStatusBarColor(headerColour)
		binding?.appBar?.setBackgroundColor(headerColour)
		binding?.recyclerView?.let {
			it.adapter = itemAdapter
			it.addItemDecoration(DividerDecoration())
		}
		// Runs on every view creation, after the list has its adapter, so the rows have somewhere
		// to go.
		presenter.loadTeamStats(footballId, statType)
	}

	override fun onDestroyView() {
		// Detaching the adapter and dropping binding keep the fragment, which outlives its view,
		// from holding on to the old views.
		binding?.recyclerView?.adapter = null
		binding = null
		super.onDestroyView()
	}

	override fun showError(error: ErrorHolder) {
		showErrorState(error) { presenter.onRetry() }
	}

	override fun showLoading() {
		binding?.swipeRefresh?.isRefreshing = true
	}

	override fun hideLoading() {
		binding?.swipeRefresh?.isRefreshing = false
	}

	/**
	 * The name is not displayed; it only completes a tracking event together with the screen title
	 * and the stat label.
	 */
	override fun showFootballName(footballShortName: String) {
		eventDispatcher
			.trackFragmentEvent(
				this,
				titleRes,
				footballShortName,
				statTitle
			)
	}

	override fun showStats(data: List<SeasonTeamStatEntity>) {
		adapter.update(data.mapIndexed { index, stat ->
			if (index == 0 || stat.ranking == "1=") {
				TopStatItem(stat, colourRes)
			} else {
				StatItem(stat, colourRes)
			}
		})
	}

	companion object {
		private val CLASS_NAME = TeamStatDetailFragment::class.java.canonicalName

		fun getTag() = CLASS_NAME

		fun newInstance(
			footballId: Long,
			statType: TeamStatType,
			@ColorRes colourRes: Int
		) = TeamStatDetailFragment()
				.apply {
					arguments =
							Bundle()
								.apply {
									putLong("football_id", footballId)
									putInt("colour_res", colourRes)
									putSerializable("stats_type", statType)
								}
				}
	}
}
