/*
 * Callbacks the match presenter uses to drive the screen, in show methods that fill a section and
 * clear methods that empty it again. Event lists arrive as pairs of nullable entries, one entry
 * per side of a row.
 */
package app.match.timeline

import app.core.navigation.ExtendedView
import app.core.navigation.NavigableView
import app.match.OfficialEntity
import app.match.TimeFormat
import app.match.model.MatchEvent
import app.model.MatchContent
import app.model2.ArticleEntity
import app.model2.BroadcasterEntity
import app.model2.VideoEntity
import app.result2.ErrorHolder
import app.ui.common.PagingCallbacks
import org.joda.time.DateTime

interface MatchView : NavigableView, ExtendedView, PagingCallbacks {
	fun showPlaceholder()
	fun clearBookings()
	/**
	 * Groups the four separate event clears: goals, shootouts, bookings and substitutions.
	 */
	fun clearAllEvents()
	fun clearOdds()
	fun removeAction()
	/**
	 * The time arrives as a plain number and is shown without formatting.
	 */
	fun showTimeText(time: Long)
	fun showBroadcasters(
		tvBroadcasters: List<BroadcasterEntity>,
		radioBroadcasters: List<BroadcasterEntity>
	)
	/**
	 * The defaults let a caller pass only the video.
	 */
	fun playVideo(video: VideoEntity, publisher: String = "hub", matchId: Long = 0)
	fun showArticles(articles: List<ArticleEntity>)
	fun showVideos(videos: List<VideoEntity>)
	fun showTbc(tbcType: TimeFormat, matchStartDateTime: DateTime)
	fun showOdds(odds: MatchContent.Match, oddsDetails: MatchContent.Details)
	fun showShootouts(shootouts: List<Pair<MatchEvent.MatchDataShootouts?, MatchEvent.MatchDataShootouts?>>)
	fun showError(error: ErrorHolder)
	fun showGoals(goals: List<Pair<MatchEvent.MatchDataGoals?, MatchEvent.MatchDataGoals?>>)
	fun showRefreshing()
	fun showStartTime(matchStartDateTime: DateTime)
	fun hideRefreshing()
	fun showEmptyState()
	fun clearGoals()
	fun showBookings(bookings: List<Pair<MatchEvent.MatchDataBookings?, MatchEvent.MatchDataBookings?>>)
	fun showRecycler()
	fun showOfficials(officials: List<OfficialEntity>)
	fun showRestrictedNotice()
	fun showCompetition(competitionName: String, venue: String)
	fun clearSubstitutions()
	fun clearShootouts()
	fun showSubstitutions(substitutions: List<Pair<MatchEvent.MatchDataSubstitutions?, MatchEvent.MatchDataSubstitutions?>>)
	fun showBuyTicket(buyTicket: String)
}
