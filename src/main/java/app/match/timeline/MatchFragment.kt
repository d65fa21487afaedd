package app.match.timeline

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.ArticleHeroItem
import app.article.ArticleVideoItem
import app.match.Fixture
import app.match.MatchRestriction
import app.match.TimeFormat
import app.match.OfficialEntity
import app.match.model.MatchEvent
import app.match.summary.BookingRowItem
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
import app.mapper.UserErrorFormatter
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

class MatchFragment : BaseTimelineFragment<MatchView, MatchPresenter>(),
	MatchView {
	@StringRes
	override fun titleRes() = R_string.match_title

	override fun screenId() = Constants.MATCH_SCREEN
	override fun layoutRes() = ResourceIdsSecondary.fragment_match

	private var binding: EmptyStateRecyclerBinding? = null
	/**
	 * Missing arguments give match id 0 and an empty publisher and tracking origin.
	 */
	private val matchId by lazy { arguments?.getLong(ARG_MATCH_ID) ?: 0L }
	private val publisher by lazy { arguments?.getString(ARG_PUBLISHER) ?: "" }
	private val trackingOrigin by lazy { arguments?.getString(ARG_TRACKING_ORIGIN) ?: "" }

	private val restrictionGroup = Section().setSelectable()
	private val oddsGroup = Section().setSelectable()
	private val oddsDetailsGroup = Section().setSelectable()
	private val carousel = CarouselItem(WindowBackgroundDecoration())
	private val videoCarouselGroup = Section().setSelectable()
	private val teamSection = TeamSection()
	private val actionItem = ActionItem()
	private val overviewSection = OverviewSection()

	private val articlesGroup = Section().apply {
		U(TextActionItem(R_string.articles_header, R_string.articles_action))
		W(PlaceholderGroup())
	}
	private val adapter = object : GroupAdapter<GroupieViewHolder>() {
		// Groups inside the team section resolve their position through the section itself
		override fun j(group: Group): Int {
			val position = teamSection.indexOf(group)

			// -1 means the group is not inside the team section, so the adapter's own lookup is
			// used.
			if (position != -1) {
				return position
			}
			return super.j(group)
		}
	}.apply {
		// The order of these calls is the top-to-bottom order of the screen.
		g(PlaceholderSectionItem())
		g(restrictionGroup)
		g(oddsGroup)
		g(videoCarouselGroup)
		g(teamSection)
		g(overviewSection)
		g(articlesGroup)
		g(oddsDetailsGroup)
		g(SeparatorItem())
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Detaching here stops the presenter from driving a view that no longer exists.
		presenter().onDetach()
	}

	override fun onResume() {
		super.onResume()
		// Resume and visibility-hint changes both track, because a paged fragment can become
		// visible without resuming.
		trackScreenIfVisible()
	}
	companion object MatchFragmentCompanion {
		private const val ARG_MATCH_ID = "match_id"
		private const val ARG_PUBLISHER = "publisher"
		private const val ARG_TRACKING_ORIGIN = "tracking_origin"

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
		// The binding is kept for later show and hide calls; those use safe calls, so they do
		// nothing while no view is bound.
		val viewBinding = EmptyStateRecyclerBinding.bind(view).also { binding = it }

		viewBinding.recyclerView.layoutManager = LinearLayoutManager(viewBinding.recyclerView.context)
		viewBinding.recyclerView.adapter = adapter
		viewBinding.recyclerView.addItemDecoration(InsetDecoration())
		viewBinding.recyclerView.addItemDecoration(DividerDecoration())
		viewBinding.recyclerView.addItemDecoration(ItemSpacingDecoration())
		viewBinding.recyclerView.addItemDecoration(PaddingDecoration())
		viewBinding.recyclerView.addItemDecoration(MarginDecoration())
		viewBinding.refreshLayout.setColorSchemeResources(ColorRes2.refresh_indicator)
		viewBinding.refreshLayout.setOnRefreshListener { presenter().reload() }

		adapter.y { item, _ -> handleItemClick(item) }
		carousel.adapter.y { item, _ -> handleCarouselClick(item) }
		articlesGroup.V(true)
		teamSection.setExpanded(true)

		// Loading starts only after the adapter and groups are attached, so results land in
		// visible sections.
		presenter().loadDetails(matchId, publisher)
	}

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)

		// Hint changes before the screen is active are not tracked here; onResume covers that
		// case.
		if (isScreenActive())
			trackScreenIfVisible()
	}

	/**
	 * The playlist uses the given publisher with the match id from this fragment's arguments.
	 */
	override fun playVideo(video: VideoEntity, publisher: String, matchId: Long) {
		VideoPlayerFragment.showVideo(
			activity?.supportFragmentManager,
			video,
			PlaylistType.Match2(
				publisher,
				this.matchId
			),
			trackingOrigin
		)
	}

	override fun showPlaceholder() {
		// The blank row goes in the goals section until real goals replace it.
		teamSection.firstSection.addGroupsToExpandable(SummaryBlankRowItem())
	}

	override fun clearBookings() {
		teamSection.thirdSection.y()
	}

	override fun clearAllEvents() {
		clearGoals()
		clearShootouts()
		clearBookings()
		clearSubstitutions()
	}

	override fun clearOdds() {
		oddsDetailsGroup.y()
		oddsGroup.y()
	}

	override fun removeAction() {
		overviewSection.removeActionItem(actionItem)
	}

	override fun showTimeText(time: Long) {
		TextItem().apply {
			title = resources.getString(R_string.time_label)
			subtitle = time.toString()
		}.also { overviewSection.addTextItem(it) }.update()
	}

	override fun showBroadcasters(
		tvBroadcasters: List<BroadcasterEntity>,
		radioBroadcasters: List<BroadcasterEntity>
	) {
		BroadcasterItem(tvBroadcasters, radioBroadcasters)
			.also { overviewSection.addBroadcastersItem(it) }.update()
	}

	override fun showArticles(articles: List<ArticleEntity>) {
		// The first article becomes the hero item and the rest are regular items, so 3 articles
		// give one hero and two rows.
		articlesGroup.Z(articles.mapIndexed { index, article ->
			if (index == 0) {
				ArticleHeroItem(article)
			} else {
				ArticleVideoItem(article)
			}
		}
		)
	}

	override fun showVideos(videos: List<VideoEntity>) {
		carousel.placeholderGroup.Z(
			videos
				.map { MatchCentreVideoCarouselItem(it) })

		// The carousel is added only while the group is empty, so later calls refill its items
		// without adding it twice.
		if (videoCarouselGroup.n() == 0) {
			videoCarouselGroup.k(carousel)
		}
	}

	override fun showTbc(tbcType: TimeFormat, matchStartDateTime: DateTime) {
		val tbc = getString(R_string.tbc)
		when (tbcType) {
			TimeFormat.DATE_TIME -> {
				// The format string takes the date first and the time second; here both are TBC.
				overviewSection.secondTextSection.title = getString(R_string.tbc_date_time_format, tbc, tbc)
			}
			TimeFormat.DATE -> {
				// The date is TBC and the time is still formatted from the start time.
				overviewSection.secondTextSection.title = getString(R_string.tbc_date_time_format, tbc, AppDateFormatter.formatTime(matchStartDateTime, requireContext()))
			}
			TimeFormat.TIME -> {
				// The long date is shown and the time is TBC.
				overviewSection.secondTextSection.title = getString(R_string.tbc_date_time_format, AppDateFormatter.formatLongDate(matchStartDateTime), tbc)
			}
		}
		// The title changes in place, so update is needed to redraw the item.
		overviewSection.secondTextSection.update()
	}

	override fun showOdds(odds: MatchContent.Match2, oddsDetails: MatchContent.Details) {
		// Odds and the disclaimer sit in separate groups; clearOdds empties both.
		oddsGroup.addGroupsToExpandable(MatchOddsItem(odds, oddsDetails))
		oddsDetailsGroup.addGroupsToExpandable(BettingDisclaimerItem(oddsDetails))
	}


	override fun showShootouts(shootouts: List<Pair<MatchEvent.MatchDataShootouts, MatchEvent.MatchDataShootouts>?>) {
		teamSection.secondSection.Z(shootouts.map { SummaryShootoutRowItem(it) })
	}

	override fun showError(error: ErrorHolder) {
		showErrorState(error, ReloadFunction(presenter()))
	}

	override fun showGoals(goals: List<Pair<MatchEvent.MatchDataGoals, MatchEvent.MatchDataGoals>?>) {
		teamSection.firstSection.Z(goals.map { SummaryGoalRowItem(it) })
	}

	override fun showRefreshing() {
		binding?.refreshLayout?.isRefreshing = true
	}

	override fun showStartTime(matchStartDateTime: DateTime) {
			overviewSection.secondTextSection.title = AppDateFormatter.formatLongDateTime(matchStartDateTime, requireContext())
		overviewSection.secondTextSection.update()
	}

	override fun hideRefreshing() {
		binding?.refreshLayout?.isRefreshing = false
	}

	override fun showEmptyState() {
		// The empty state and the list are shown one at a time; showRecycler reverses this.
		binding?.recyclerView?.let { setGone(it) }
		binding?.emptyState?.let { setVisible(it) }
	}

	override fun clearGoals() {
		teamSection.firstSection.y()
	}

	override fun showBookings(bookings: List<Pair<MatchEvent.MatchDataBookings, MatchEvent.MatchDataBookings>?>) {
		teamSection.thirdSection.Z(bookings.map { BookingRowItem(it) })
	}

	override fun showRecycler() {
		binding?.recyclerView?.let { setVisible(it) }
		binding?.emptyState?.let { setGone(it) }
	}

	override fun showOfficials(officials: List<OfficialEntity>) {
		overviewSection.setOfficials(officials)
	}

	override fun showRestrictedNotice() {
		// Dismissing the notice clears the whole restriction group, including the spacer.
		restrictionGroup.addGroupsToExpandable(SpacerItem(), MatchRestrictionItem(MatchRestriction.LiveScore, ::hideRestrictedLiveScoreNotice))
	}

	override fun hideRestrictedLiveScoreNotice() {
		restrictionGroup.y()
	}

	override fun showCompetition(competitionName: String, venue: String) {
		overviewSection.firstTextSection.apply {
			title = competitionName
			subtitle = venue
		}.update()
	}

	override fun clearSubstitutions() {
		teamSection.fourthSection.y()
	}

	override fun clearShootouts() {
		teamSection.secondSection.y()
	}

	override fun showSubstitutions(substitutions: List<Pair<MatchEvent.MatchDataSubstitutions, MatchEvent.MatchDataSubstitutions>?>) {
		teamSection.fourthSection.Z(substitutions.map { SummarySubstitutionRowItem(it) })
	}

	override fun showBuyTicket(buyTicket: String) {
		actionItem.setCallback {
			// Tracking values are parsed again on every click from the origin passed at creation.
			val trackingData = UserErrorFormatter.parseValues(trackingOrigin)
			eventTracker().trackFragmentEvent(this, Constants.BUY_TICKET_CLICK, *trackingData)

			val intent = Intent(Intent.ACTION_VIEW, Uri.parse(buyTicket))
			startActivity(intent)
		}
		overviewSection.addActionItem(actionItem)
	}

	override fun onReset() {
		// Puts back a default restriction item after a reset.
		restrictionGroup.addGroupsToExpandable(SpacerItem(), MatchRestrictionItem())
	}

	private fun handleItemClick(item: Item<*>) {
		when (item) {
			is ArticleHeroItem -> presenter().openArticle(item.model)
			is ArticleVideoItem -> presenter().openArticle(item.model)
			is MatchOddsItem -> {
				// An empty betting URL means the odds item does nothing when tapped.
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
		val trackingData = UserErrorFormatter.parseValues(trackingOrigin)
		eventTracker().trackFragmentEvent(this, Constants.BETTING_LINK_CLICK, *trackingData)

		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
		startActivity(intent)
	}

	private fun trackScreenIfVisible() {
		// Only a fragment the user can see is tracked as a screen view.
		if (userVisibleHint) {
			val trackingData = UserErrorFormatter.parseValues(trackingOrigin)
			eventTracker().trackScreenFragment(this, screenId(), *trackingData)
		}
	}
}
