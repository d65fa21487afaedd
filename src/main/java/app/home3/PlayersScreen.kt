/*
 * Declares the contract a players home screen implements, adding paging callbacks to ExtendedView.
 * Most methods come in show/hide pairs for each section: stats, team and player stats, fixtures,
 * players, featured promos and the match restriction. The rest cover refreshing, scrolling, ads,
 * opening a video, streams and errors. This lets the driving presenter switch each section
 * independently.
 */
package app.home3

import androidx.annotation.ColorRes
import app.config.AdHocConfigEntity
import app.core.navigation.ExtendedView
import app.leaders.PlayerLeaders
import app.leaders.TeamStatsProvider
import app.match.Fixture
import app.model2.AdState
import app.model2.ArticleEntity
import app.model2.FootballEntity
import app.model2.PlayerEntity
import app.model2.PromoItemEntity
import app.model2.VideoEntity
import app.result2.ErrorHolder
import app.stats.entity.PlayerStatType
import app.stats.entity.PlayerStatsEntity
import app.ui.common.PagingCallbacks

interface PlayersScreen : ExtendedView, PagingCallbacks {
	fun hideMatchRestriction()
	fun scrollToTop()
	fun hidePlayerStats()
	fun hideStats()
	fun hideFixtures()
	/**
	 * Each entry pairs a FootballEntity with one stat type and the player stats for that type.
	 */
	fun showStats(provideView: List<Pair<FootballEntity, Pair<PlayerStatType, PlayerStatsEntity>>>)
	fun setRefreshing(refreshing: Boolean)
	fun showGoogleAd(display: AdState.Valid)
	fun openVideo(video: VideoEntity, url: String)
	fun showFeaturedPromos(promos: List<PromoItemEntity>)
	/**
	 * updatePlayerStats and updateTeamStats take the same triple, so both receive the player and
	 * team stats together.
	 */
	fun updatePlayerStats(result: Triple<FootballEntity, PlayerLeaders.PlayersStatsInfo, TeamStatsProvider.TeamStatsInfo>)
	fun showPlayers(@ColorRes colorRes: Int, players: List<PlayerEntity>)
	fun showError(error: ErrorHolder)
	fun updateTeamStats(result: Triple<FootballEntity, PlayerLeaders.PlayersStatsInfo, TeamStatsProvider.TeamStatsInfo>)
	/**
	 * Takes a second, separate player list next to the color, unlike showPlayers, which takes a
	 * single list.
	 */
	fun showPlayersWithU23(@ColorRes colorRes: Int, players: List<PlayerEntity>, players2: List<PlayerEntity>)
	fun loadLists()
	fun hideTeamStats()
	fun showFixtures(fixtures: List<Fixture>)
	/**
	 * The nullable first argument is passed apart from the list, and the same split is used by
	 * showVideos.
	 */
	fun showArticles(item: ArticleEntity?, response: List<ArticleEntity>)
	fun showVideos(videos: VideoEntity?, response: List<VideoEntity>)
	fun hideFeaturedPromos()
	fun onStreamClicked(visitor: AdHocConfigEntity)
	fun hidePlayers()
	fun showMatchRestriction()
}
