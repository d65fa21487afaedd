/*
 * Shows a single match as one scrolling list. The fragment reads the match id, publisher and
 * tracking origin from its arguments, builds a fixed stack of Groupie sections in the adapter, and
 * asks the presenter to load details once the view exists. The presenter then drives the screen
 * through the MatchView callbacks, which fill, update or clear single sections rather than
 * rebuilding the list. Row clicks and carousel video clicks go back to the presenter, or open as
 * external links after an analytics event. The view binding lives only between onViewCreated and
 * onDestroyView, so binding-based callbacks do nothing outside that window.
 */
package app.match.timeline

import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.ArticleHeroItem
import app.article.ArticleVideoItem
import app.match.Fixture
import app.match.MatchEvent as MatchRestriction
import app.match.TimeFormat
import app.match.OfficialEntity
import app.match.model.MatchEvent
import app.match.summary.SummaryBookingRowItem as BookingRowItem
import app.match.summary.BroadcasterItem
import app.match.summary.ActionItem
import app.match.summary.ItemSpacingDecoration
import app.match.summary.MatchCentreVideoCarouselItem
import app.match.summary.MatchOddsItem
import app.match.summary.OverviewSection
import app.match.summary.SummaryBlankRowItem
import app.match.summary.SummaryGoalRowItem
import app.match.summary.SummaryShootoutRowItem
import app.match.summary.SummarySubstitutionRowItem
import app.match.summary.TeamSection
import app.match.summary.TextItem
import app.match.summary.WindowBackgroundDecoration
import app.model.MatchContent
import app.mapper.parseShareFields
import app.model2.ArticleEntity
import app.model2.BroadcasterEntity
import app.model2.VideoEntity
import app.nav.ColorRes2
import app.recyclerview.decoration.DividerDecoration
import app.recyclerview.decoration.InsetDecoration
import app.recyclerview.decoration.MarginDecoration
import app.recyclerview.decoration.PaddingDecoration
import app.resources.R_string
import app.resources.ResourceIdsSecondary
import app.result2.ErrorHolder
import app.ui.binding.EmptyStateRecyclerBinding
import app.ui.extensions2.addGroupsToExpandable
import app.ui.extensions2.setGone
import app.ui.extensions2.setSelectable
import app.ui.extensions2.setVisible
import au.com.norvilio.video.ondemand.PlaylistType
import au.com.norvilio.video.ondemand.VideoPlayerFragment
import app.platform.AppDateFormatter
import items.BettingDisclaimerItem
import items.CarouselItem
import items.MatchRestrictionItem
import items.PlaceholderGroup
import items.PlaceholderSectionItem
import items.SeparatorItem
import items.SpacerItem
import items.TextActionItem
import org.joda.time.DateTime
import tracking.Constants
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section

@AndroidEntryPoint(BaseTimelineFragment::class)
class MatchFragment : Hilt_MatchFragment<MatchView, MatchPresenter>(),
	MatchView {
	@StringRes
	override fun titleRes() = R_string.match_title

	override fun screenId() = Constants.MATCH_SCREEN
	override fun layoutRes() = ResourceIdsSecondary.fragment_match

	private var binding: EmptyStateRecyclerBinding? = null
	/**
	 * Read lazily from the arguments set by newInstance; without arguments the id falls back to 0
	 * and the two strings below fall back to empty values.
	 */
	private val matchId by lazy { arguments?.getLong(ARG_MATCH_ID) ?: 0L }
	private val publisher by lazy { arguments?.getString(ARG_PUBLISHER) ?: "" }
	private val trackingOrigin by lazy { arguments?.getString(ARG_TRACKING_ORIGIN) ?: "" }

	/**
	 * These sections belong to the fragment rather than to the view, so their contents are kept if
	 * the view is destroyed and recreated on the same fragment instance.
	 */
	private val restrictionGroup = Section().setSelectable()
	private val oddsGroup = Section().setSelectable()
	private val oddsDetailsGroup = Section().setSelectable()
	/**
	 * One carousel instance is reused; showVideos only refills its inner group.
	 */
	private val carousel = CarouselItem(WindowBackgroundDecoration())
	private val videoCarouselGroup = Section().setSelectable()
	private val teamSection = TeamSection()
	/**
	 * A single action item is shared by showBuyTicket and removeAction, so removal targets the
	 * same instance that was added.
	 */
	private val actionItem = ActionItem()
	private val overviewSection = OverviewSection()

	/**
	 * Articles sit under a header row, and the placeholder group fills the body while it has no
	 * articles.
	 */
	private val articlesGroup = Section().apply {
		setHeader(TextActionItem(R_string.articles_header, R_string.articles_action))
		setPlaceholder(PlaceholderGroup())
	}
	private val adapter = object : GroupAdapter<GroupieViewHolder>() {
		// Groups inside the team section resolve their position through the section itself
		override fun getAdapterPosition(group: Group): Int {
			// indexOf returns -1 for groups outside the team section, and those use the default
			// lookup. For an inner group, the position is the team section's own position plus one
			// leading row plus the item counts of the inner groups before it. For example, with
			// the section at 10 and earlier groups of 3 and 2 items, the result is 10 + 1 + 5 =
			// 16.
			val position = teamSection.groups.indexOf(group)

			if (position != -1) {
				return super.getAdapterPosition(teamSection) + 1 +
					teamSection.groups.take(position).sumOf { it.itemCount }
			}
			return super.getAdapterPosition(group)
		}
	}.apply {
		// The order of these adds fixes the on-screen order from top to bottom; the show and clear
		// methods only change what each slot contains.
		add(PlaceholderSectionItem())
		add(restrictionGroup)
		add(oddsGroup)
		add(videoCarouselGroup)
		add(teamSection)
		add(overviewSection)
		add(articlesGroup)
		add(oddsDetailsGroup)
		add(SeparatorItem())
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The presenter is detached as the binding is dropped, and the null-safe binding reads in
		// the callbacks cover any calls that still arrive.
		presenter().onDetach()
		binding = null
	}

	override fun onResume() {
		super.onResume()
		// Screen tracking runs here and again from setUserVisibleHint, and both paths are gated by
		// the visibility hint in trackScreenIfVisible.
		trackScreenIfVisible()
	}
	companion object MatchFragmentCompanion {
		private const val ARG_MATCH_ID = "match_id"
		private const val ARG_PUBLISHER = "publisher"
		private const val ARG_TRACKING_ORIGIN = "tracking_origin"

		/**
		 * Packs the fixture's id, publisher and tracking data under the keys that the lazy fields
		 * read back.
		 */
		fun newInstance(match: Fixture): MatchFragment {
			return MatchFragment().apply {
				arguments = bundleOf(
					ARG_MATCH_ID to match.id,
					ARG_PUBLISHER to match.publisher,
					ARG_TRACKING_ORIGIN to match.matchTrackingData
				)
			}
		}
	}
	override fun onViewCreated(view: View, bundle: Bundle?) {
		super.onViewCreated(view, bundle)
		val viewBinding = EmptyStateRecyclerBinding.bind(view).also { binding = it }

		// The layout manager and decorations are attached for each new view, while the adapter
		// itself dates from the fragment's construction.
		viewBinding.recyclerView.layoutManager = LinearLayoutManager(viewBinding.recyclerView.context)
		viewBinding.recyclerView.adapter = adapter
		viewBinding.recyclerView.addItemDecoration(InsetDecoration())
		viewBinding.recyclerView.addItemDecoration(DividerDecoration())
		viewBinding.recyclerView.addItemDecoration(ItemSpacingDecoration())
		viewBinding.recyclerView.addItemDecoration(PaddingDecoration())
		viewBinding.recyclerView.addItemDecoration(MarginDecoration())
		viewBinding.refreshLayout.setColorSchemeResources(ColorRes2.refresh_indicator)
		// Pull to refresh asks the presenter to reload, and showRefreshing and hideRefreshing
		// switch the indicator.
		viewBinding.refreshLayout.setOnRefreshListener { presenter().reload() }

		adapter.setOnItemClickListener { item, _ -> handleItemClick(item) }
		// The carousel has its own adapter, so its clicks need a separate listener.
		carousel.adapter.setOnItemClickListener { item, _ -> handleCarouselClick(item) }
		articlesGroup.setHideWhenEmpty(true)
		teamSection.setExpanded(true)

		// Loading starts only after the recycler and listeners are in place, so results that
		// arrive through the view callbacks have a list to land in.
		presenter().loadDetails(matchId, publisher)
	}

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)

		// isScreenActive guards this path; onResume tracks through the same helper.
		if (isScreenActive())
			trackScreenIfVisible()
	}

	/**
	 * Opens the player through the activity's fragment manager with a match playlist and this
	 * screen's tracking origin; with no activity attached, null is passed as the manager.
	 */
	override fun playVideo(video: VideoEntity, publisher: String, matchId: Long) {
		VideoPlayerFragment.showVideo(
			activity?.supportFragmentManager,
			video,
			PlaylistType.Match(
				publisher,
				this.matchId
			),
			trackingOrigin
		)
	}

	override fun showPlaceholder() {
		// Adds a blank row to the first team subsection, the same one showGoals and clearGoals
		// use.
		teamSection.firstSection.addGroupsToExpandable(SummaryBlankRowItem())
	}

	override fun clearBookings() {
		teamSection.thirdSection.clear()
	}

	/**
	 * Empties all four team subsections but leaves the team section itself in the adapter.
	 */
	override fun clearAllEvents() {
		clearGoals()
		clearShootouts()
		clearBookings()
		clearSubstitutions()
	}

	override fun clearOdds() {
		oddsDetailsGroup.clear()
		oddsGroup.clear()
	}

	override fun removeAction() {
		overviewSection.removeActionItem(actionItem)
	}

	/**
	 * Each call adds a new text item whose subtitle is the raw number, so 45 is shown as "45".
	 */
	override fun showTimeText(time: Long) {
		TextItem().apply {
			title = resources.getString(R_string.time_label)
			subtitle = time.toString()
		}.also { overviewSection.addTextItem(it) }.notifyChanged()
	}

	override fun showBroadcasters(
		tvBroadcasters: List<BroadcasterEntity>,
		radioBroadcasters: List<BroadcasterEntity>
	) {
		BroadcasterItem(tvBroadcasters, radioBroadcasters)
			.also { overviewSection.addBroadcastersItem(it) }.notifyChanged()
	}

	override fun showArticles(articles: List<ArticleEntity>) {
		// The first article gets the hero layout and the rest get the video layout; an empty list
		// leaves the body empty, so the placeholder shows.
		articlesGroup.update(articles.mapIndexed { index, article ->
			if (index == 0) {
				ArticleHeroItem(article)
			} else {
				ArticleVideoItem(article)
			}
		}
		)
	}

	override fun showVideos(videos: List<VideoEntity>) {
		carousel.placeholderGroup.update(
			videos
				.map { MatchCentreVideoCarouselItem(it) })

		// The carousel is added only on the first call, and later calls just refresh its items, so
		// it never appears twice.
		if (videoCarouselGroup.getGroupCount() == 0) {
			videoCarouselGroup.add(carousel)
		}
	}

	/**
	 * The format takes a date slot and then a time slot, and each unknown part is filled with the
	 * TBC text. DATE gives TBC plus the formatted time, and TIME gives the long date plus TBC.
	 */
	override fun showTbc(tbcType: TimeFormat, matchStartDateTime: DateTime) {
		val tbc = getString(R_string.tbc)
		when (tbcType) {
			TimeFormat.DATE_TIME -> {
				overviewSection.secondTextSection.title = getString(R_string.tbc_date_time_format, tbc, tbc)
			}
			TimeFormat.DATE -> {
				overviewSection.secondTextSection.title = getString(R_string.tbc_date_time_format, tbc, AppDateFormatter.formatTime(matchStartDateTime, requireContext()))
			}
			TimeFormat.TIME -> {
				overviewSection.secondTextSection.title = getString(R_string.tbc_date_time_format, AppDateFormatter.formatLongDate(matchStartDateTime), tbc)
			}
		}
		overviewSection.secondTextSection.notifyChanged()
	}

	override fun showOdds(odds: MatchContent.Match, oddsDetails: MatchContent.Details) {
		// Odds and the betting disclaimer go into separate sections at different places in the
		// list, and clearOdds empties both.
		oddsGroup.addGroupsToExpandable(MatchOddsItem(odds, oddsDetails))
		oddsDetailsGroup.addGroupsToExpandable(BettingDisclaimerItem(oddsDetails))
	}


	override fun showShootouts(shootouts: List<Pair<MatchEvent.MatchDataShootouts?, MatchEvent.MatchDataShootouts?>>) {
		// update replaces the subsection's rows with one row per pair; each pair holds an event
		// for either side, and either one may be null.
		teamSection.secondSection.update(shootouts.map { SummaryShootoutRowItem(it) })
	}

	override fun showError(error: ErrorHolder) {
		// Retry from the error state calls presenter.reload through ReloadFunction.
		showErrorState(error, ReloadFunction(presenter()))
	}

	override fun showGoals(goals: List<Pair<MatchEvent.MatchDataGoals?, MatchEvent.MatchDataGoals?>>) {
		teamSection.firstSection.update(goals.map { SummaryGoalRowItem(it) })
	}

	override fun showRefreshing() {
		binding?.refreshLayout?.isRefreshing = true
	}

	override fun showStartTime(matchStartDateTime: DateTime) {
			// The full date and time overwrite any TBC title written by showTbc.
			overviewSection.secondTextSection.title = AppDateFormatter.formatLongDateTime(matchStartDateTime, requireContext())
		overviewSection.secondTextSection.notifyChanged()
	}

	override fun hideRefreshing() {
		binding?.refreshLayout?.isRefreshing = false
	}

	override fun showEmptyState() {
		// The empty state and the recycler are shown one at a time, and showRecycler swaps them
		// back.
		binding?.recyclerView?.let { setGone(it) }
		binding?.emptyState?.let { setVisible(it) }
	}

	override fun clearGoals() {
		teamSection.firstSection.clear()
	}

	override fun showBookings(bookings: List<Pair<MatchEvent.MatchDataBookings?, MatchEvent.MatchDataBookings?>>) {
		teamSection.thirdSection.update(bookings.map { BookingRowItem(it) })
	}

	override fun showRecycler() {
		binding?.recyclerView?.let { setVisible(it) }
		binding?.emptyState?.let { setGone(it) }
	}

	override fun showOfficials(officials: List<OfficialEntity>) {
		overviewSection.setOfficials(officials)
	}

	override fun showRestrictedNotice() {
		// The notice gets hideRestrictedLiveScoreNotice as its callback, and that clears the whole
		// restriction group.
		restrictionGroup.addGroupsToExpandable(SpacerItem(), MatchRestrictionItem(MatchRestriction.Substitution, ::hideRestrictedLiveScoreNotice))
	}

	override fun hideRestrictedLiveScoreNotice() {
		restrictionGroup.clear()
	}

	override fun showCompetition(competitionName: String, venue: String) {
		overviewSection.firstTextSection.apply {
			title = competitionName
			subtitle = venue
		}.notifyChanged()
	}

	override fun clearSubstitutions() {
		teamSection.fourthSection.clear()
	}

	override fun clearShootouts() {
		teamSection.secondSection.clear()
	}

	override fun showSubstitutions(substitutions: List<Pair<MatchEvent.MatchDataSubstitutions?, MatchEvent.MatchDataSubstitutions?>>) {
		teamSection.fourthSection.update(substitutions.map { SummarySubstitutionRowItem(it) })
	}

	override fun showBuyTicket(buyTicket: String) {
		// The callback captures this URL, so each call replaces the target; the click event is
		// tracked before the view intent starts.
		actionItem.callback = {
			val trackingData = trackingOrigin.parseShareFields()
			eventTracker().trackFragmentEvent(this, Constants.BUY_TICKET_CLICK, *trackingData)

			val intent = Intent(Intent.ACTION_VIEW, Uri.parse(buyTicket))
			startActivity(intent)
		}
		overviewSection.addActionItem(actionItem)
	}

	override fun onReset() {
		// Adds a spacer and a default restriction item to the same group the restricted notice
		// uses.
		restrictionGroup.addGroupsToExpandable(SpacerItem(), MatchRestrictionItem())
	}

	private fun handleItemClick(item: Item<*>) {
		when (item) {
			is ArticleHeroItem -> presenter().openArticle(item.model)
			is ArticleVideoItem -> presenter().openArticle(item.model)
			is MatchOddsItem -> {
				// Odds rows open the betting link only when it is non-empty, and other item types
				// are ignored.
				if (item.oddsDetails.bettingUrl.isNotEmpty())
					openLink(item.oddsDetails.bettingUrl)
			}
		}
	}

	private fun handleCarouselClick(item: Item<*>) {
		if (item is MatchCentreVideoCarouselItem) {
			presenter().openVideo(item.entity)
		}
	}

	private fun openLink(url: String) {
		// Tracking fields are parsed from the origin string on each click, not cached.
		val trackingData = trackingOrigin.parseShareFields()
		eventTracker().trackFragmentEvent(this, Constants.BETTING_LINK_CLICK, *trackingData)

		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
		startActivity(intent)
	}

	private fun trackScreenIfVisible() {
		// Only a fragment marked visible to the user sends a screen view, so instances that are
		// off screen send none.
		if (userVisibleHint) {
			val trackingData = trackingOrigin.parseShareFields()
			eventTracker().trackScreenFragment(this, screenId(), *trackingData)
		}
	}
}
