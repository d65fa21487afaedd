/*
 * Shows competition standings in one RecyclerView built from Groupie sections, which the presenter
 * fills through the LadderView callbacks. The arguments bundle carries football_id, read once, and
 * short_name, which showFootball rewrites; an id of 0 changes which title strings are used and
 * allows odds. Filter mode changes are stored and reported through eventDispatcher once a short
 * name exists and the page is visible. onCreate places a child FavouritesFragment on first
 * creation, and onViewCreated binds the views before it calls presenter.load.
 */
package ladder2

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import app.favourites3.FavouritesFragment
import app.ladder.R
import app.model.MatchContent
import app.model2.FootballEntity
import app.model2.getDisplayName
import app.recyclerview.decoration.InsetDecoration
import app.recyclerview.decoration.PaddingDecoration
import app.result2.ErrorHolder
import app.ui.binding.EmptyListBinding2
import app.core.navigation.Dialogs
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.scrollToTop
import app.ui.extensions2.addGroupsToExpandable
import app.ui.extensions2.setGone
import app.ui.extensions2.setSelectable
import app.ui.extensions2.setVisible
import items.BettingDisclaimerItem
import items.PlaceholderSectionItem
import ladder.header.FilterHeaderItem
import ladder.header.HeaderItemDecoration
import ladder.header.LadderGroupHeaderItem
import ladder.header.LadderRowItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import app.nav.R as NavR
import app.resources.R as StringsR

@AndroidEntryPoint(Dialogs::class)
class LadderFragment : Hilt_LadderFragment<LadderView, LadderPresenter>(), LadderView {

	companion object {
		val tag: String = LadderFragment::class.java.canonicalName
		val leagueIds: LongArray = longArrayOf(
			716L,
			737L
		)
	}

	private val headerAdapter = Section()
	private val dividerAdapter = Section()
	private val standingsAdapter = Section()
	private val oddsAdapter = Section()
		.setSelectable()

	/**
	 * The add order fixes the order on screen: placeholder, filter header, divider, standings
	 * rows, then odds.
	 */
	private val adapter = GroupAdapter<GroupieViewHolder>().apply {
		add(PlaceholderSectionItem())
		add(headerAdapter)
		add(dividerAdapter)
		add(standingsAdapter)
		add(oddsAdapter)
	}

	/**
	 * getLong returns 0 when the key is absent, as with the empty bundle from LadderScreen;
	 * requireNotNull throws if no arguments were set.
	 */
	private val footballId by lazy { requireNotNull(arguments).getLong("football_id") }
	/**
	 * Kept in the arguments rather than a field so it is saved with the fragment; a missing value
	 * reads as an empty string, which blocks screen tracking.
	 */
	private var shortName: String
		get() = requireNotNull(arguments).getString("short_name") ?: ""
		set(value) {
			requireNotNull(arguments).putString("short_name", value)
		}
	/**
	 * Cleared in onDestroyView; every binding access uses ?. so view updates after that are
	 * skipped.
	 */
	private var binding: EmptyListBinding2? = null

	private var filterMode: LadderPresenter.FilterMode? = null

	override val layoutId = R.layout.n
	override val toolbarRes: Int
		get() = R.string.R1

	val toolbar: Toolbar? get() = binding?.toolbar

	/**
	 * For example, ADVANCED gives string s when footballId is nonzero and S when it is 0; a null
	 * mode falls back to T.
	 */
	val titleRes: Int
		get() = when (filterMode) {
			null -> StringsR.string.T
			LadderPresenter.FilterMode.BASIC -> if (footballId != 0L) StringsR.string.t else StringsR.string.T
			LadderPresenter.FilterMode.ADVANCED -> if (footballId != 0L) StringsR.string.s else StringsR.string.S
			LadderPresenter.FilterMode.FORM -> if (footballId != 0L) StringsR.string.u else StringsR.string.U
		}

	/**
	 * Each group becomes its header item followed by its rows, so two groups of 10 rows give 22
	 * items, and these replace the section's previous contents.
	 */
	override fun showStandings(info: LadderInfo) {
		val showOdds = info.showOdds && footballId == 0L
		standingsAdapter.update(
			info.ladderEntity.groups.flatMap { group ->
				listOf(LadderGroupHeaderItem(group.name, info, showOdds, eventDispatcher)) + group.ladder.map { ladderRow ->
					LadderRowItem(ladderRow, info, showOdds, eventDispatcher)
				}
			}
		)
	}

	override fun showError(error: ErrorHolder) = showErrorState(error, presenter::reload)

	override fun showLoading() {
		binding?.refreshLayout?.isRefreshing = true
	}

	override fun hideLoading() {
		binding?.refreshLayout?.isRefreshing = false
	}

	/**
	 * Returns early only when a non-null entity matches footballId; otherwise the name becomes the
	 * entity's display name, or empty when the entity is null.
	 */
	override fun showFootball(footballEntity: FootballEntity?) {
		if (footballEntity != null && footballId == footballEntity.id) return
		shortName = footballEntity?.getDisplayName() ?: ""
	}

	/**
	 * Setting BASIC here lets an empty screen still be tracked.
	 */
	override fun showEmpty() {
		binding?.emptyState?.setVisible()
		applyFilterMode(LadderPresenter.FilterMode.BASIC)
	}

	override fun hideEmpty() {
		binding?.emptyState?.setGone()
	}

	override fun hideList() {
		binding?.list?.scrollToTop()
	}

	override fun showOddsDetails(oddsDetails: MatchContent.Details) =
		oddsAdapter.addGroupsToExpandable(BettingDisclaimerItem(oddsDetails))

	override fun resetOdds() = oddsAdapter.clear()

	override fun showHeader(info: LadderInfo) {
		binding?.statusText?.text = when (info.footballEntity) {
			is FootballEntity.NationalTeam -> info.ladderEntity.season.name
			else -> getString(R.string.G, info.ladderEntity.season.shortName)
		}

		binding?.footerFrame?.setGone(binding?.statusText?.text?.isBlank() == true)

		// The filter row appears only in portrait when NavR.bool.a is false; otherwise the empty
		// list clears the header section.
		listOfNotNull(
			if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT &&
				!resources.getBoolean(NavR.bool.a)
			) FilterHeaderItem(info.filterMode, presenter::onFilterChanged)
			else null
		).also { headerAdapter.update(it) }

		applyFilterMode(info.filterMode)
	}

	/**
	 * The binding and action bar are set before super.onViewCreated, and load runs last, after the
	 * list has its adapter and decorations.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding = EmptyListBinding2.bind(view)
		appCompatActivity?.setSupportActionBar(binding?.toolbar)

		super.onViewCreated(view, savedInstanceState)

		binding?.apply {
			collapsingToolbar.also { setupCollapsingToolbar(it) }
			refreshLayout.setColorSchemeResources(NavR.color.x)
			refreshLayout.setOnRefreshListener(presenter::reload)
			list.adapter = this@LadderFragment.adapter
			list.addItemDecoration(InsetDecoration())
			list.addItemDecoration(HeaderItemDecoration())
			list.addItemDecoration(PaddingDecoration())
		}

		presenter.load()
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Reloading rebuilds the header, so the filter row follows the new orientation.
		presenter.reload()
	}

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		if (view != null) applyFilterMode(filterMode)
	}

	override fun onStart() {
		super.onStart()
		applyFilterMode(filterMode)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Skipped on restore, because the child fragment manager brings back the earlier
		// FavouritesFragment, which would otherwise be added twice.
		if (savedInstanceState == null) addLadderFragment()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		presenter.onDetach()
		binding = null
	}

	// Stores the mode and reports the screen once a name is known and the page is visible.
	private fun applyFilterMode(filterMode: LadderPresenter.FilterMode?) {
		// The mode is stored even when it is not reported, so onStart and later visibility changes
		// can report it.
		this.filterMode = filterMode
		if (filterMode != null && shortName.isNotBlank() && userVisibleHint)
			eventDispatcher.trackScreenFragment(this, titleRes, shortName)
	}

	private fun addLadderFragment() {
		val fragment: FavouritesFragment = FavouritesFragment.newInstance(
			0,
			"Ladder",
			leagueIds
		)

		childFragmentManager.commit { replace(R.id.v1, fragment) }
	}
}
