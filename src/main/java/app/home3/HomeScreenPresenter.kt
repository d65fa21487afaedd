package app.home3

import android.net.Uri
import app.article.detail.ArticleDetailKey
import app.article.detail.NewsScreen
import app.config.AdHocConfigEntity
import app.config.AppConfigRepository
import app.core.navigation.BasePresenter
import app.home.AdsUseCase
import app.home.HomeContentInteractor
import app.home.UserLoggedInUseCase
import app.model2.AdState
import app.model2.ArticleEntity
import app.model2.HomeContentEntity
import app.model2.PlayerEntity
import app.model2.VideoEntity
import app.ui.extensions2.subscribeResult
import app.ui.extensions2.subscribeSingleWithCallbacks
import app.ui.extensions2.subscribeWithCallbacks
import favourites.FavouriteSelection
import favourites.UserSelectionHolder
import app.home.SquadLoader
import app.leaders.PlayerLeaders
import app.leaders.TeamStatsProvider
import app.model2.FootballEntity
import app.result2.Result
import app.rx.mapResult
import app.ui.extensions2.getProductColorRes
import app.model2.getCompetitionId
import app.model2.getDisplayName
import app.season.SeasonScreen
import app.squad.TeamSquadKey
import player.PlayerMasterKey
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * The home tab: its sections come from the hub home feed for the user's favourites selection
 * (fixtures, news, videos, featured promos), with the home banner and, while the remote config
 * schedules one, the live stream tile. Taps open the article, the video, or the tab a header names
 * (a tab goes to the view as its deep link); the players header opens the team's squad, a player
 * in the carousel opens the player, and the stats headers open the season summary of the team's
 * competition at the tab their carousel shows.
 */
class HomeScreenPresenter @Inject constructor(
    private val homeContentInteractor: HomeContentInteractor,
    private val adsUseCase: AdsUseCase,
    private val userLoggedInUseCase: UserLoggedInUseCase,
    private val appConfigRepository: AppConfigRepository,
    private val playerLeaders: PlayerLeaders,
    private val teamStatsProvider: TeamStatsProvider,
    private val squadLoader: SquadLoader,
) : BasePresenter<PlayersScreen>(), PlayersView {

    private val refreshSubject = PublishSubject.create<Any>()

    /** The team whose players the home tab shows; its squad and players open from there. */
    private var team: FootballEntity? = null

    override fun load() {
        view?.loadLists()
        appConfigRepository.adHocLiveStream?.takeIf { it.isScheduledNow() }?.let { view?.onStreamClicked(it) }

        addDisposable(
            Observable.combineLatest(refreshSubject.startWith(Any()), UserSelectionHolder.events()) { _, event -> event }
                .switchMap { homeContentInteractor.onFavouritesEvent(it) }
                .subscribeResult(onSuccess = ::showContent, onError = { error ->
                    view?.setRefreshing(false)
                    view?.showError(error)
                })
        )
        addDisposable(
            UserSelectionHolder.events()
                .switchMap { teamSections((it.selection as? FavouriteSelection.Football)?.favourite) }
                // A section that fails to load is left out, as for a selection without a team.
                .subscribe { showTeamSections((it as? Result.Success)?.data) }
        )
        addDisposable(
            adsUseCase.getAdsForSection(HOME_SECTION)
                .take(1)
                .subscribeWithCallbacks(onSuccess = { if (it is AdState.Valid) view?.showGoogleAd(it) })
        )
    }

    private fun showContent(content: HomeContentEntity) {
        val screen = view ?: return
        if (content.upcomingMatches.isEmpty()) screen.hideFixtures() else screen.showFixtures(content.upcomingMatches)
        val news = content.personalisedNews.ifEmpty { content.aroundTheNetworkNews }
        screen.showArticles(news.firstOrNull(), news.drop(1))
        screen.showVideos(content.personalisedVideo.firstOrNull(), content.personalisedVideo.drop(1))
        if (content.featuredPromo.isEmpty()) screen.hideFeaturedPromos() else screen.showFeaturedPromos(content.featuredPromo)
        // The restriction section has no part in the home feed; stats and squad follow the selection.
        screen.hideMatchRestriction()
        screen.setRefreshing(false)
    }

    /**
     * A team picked in the favourites bar brings its stat leaders and its squad (and, for a national
     * team, which the hub also lists as a competition, its team stats); any other selection has none.
     */
    private fun teamSections(team: FootballEntity?): Observable<Result<TeamSections?>> {
        val competitionId = when (team) {
            is FootballEntity.DomesticTeam -> team.competitionId
            is FootballEntity.NationalTeam -> team.competitionId
            else -> return Observable.just(Result.Success(null))
        }
        val teamStats: Observable<Result<TeamStatsProvider.TeamStatsInfo?>> =
            if (team is FootballEntity.NationalTeam) teamStatsProvider.observeTeamStats(team.id).mapResult { it }
            else Observable.just(Result.Success(null))
        return Observable.combineLatest(
            playerLeaders.observePlayerStats(team.id, competitionId, team.activeSeasonId),
            teamStats,
            squadLoader.loadSquad(team.publisher, team.id.toString()),
        ) { players, teams, squad ->
            when {
                players is Result.Failure -> Result.Failure(players.error)
                teams is Result.Failure -> Result.Failure(teams.error)
                squad is Result.Failure -> Result.Failure(squad.error)
                else -> Result.Success<TeamSections?>(TeamSections(team, (players as Result.Success).data,
                    (teams as Result.Success).data, (squad as Result.Success).data.players))
            }
        }
    }

    private fun showTeamSections(sections: TeamSections?) {
        team = sections?.team
        val screen = view ?: return
        screen.hidePlayerStats()
        if (sections == null) {
            screen.hideStats()
            screen.hideTeamStats()
            screen.hidePlayers()
            return
        }
        screen.showStats(sections.players.stats.map { sections.team to it })
        val teamStats = sections.teamStats
        if (teamStats == null) screen.hideTeamStats() else screen.updateTeamStats(Triple(sections.team, sections.players, teamStats))
        if (sections.squad.isEmpty()) screen.hidePlayers() else screen.showPlayers(sections.team.getProductColorRes(), sections.squad)
    }

    private class TeamSections(
        val team: FootballEntity,
        val players: PlayerLeaders.PlayersStatsInfo,
        val teamStats: TeamStatsProvider.TeamStatsInfo?,
        val squad: List<PlayerEntity>,
    )

    override fun reload() {
        view?.setRefreshing(true)
        refreshSubject.onNext(Any())
    }

    /** Exclusive articles open for signed-in users only; others are asked to sign in. */
    override fun showDetails(article: ArticleEntity) {
        val key = ArticleDetailKey(article.id, article.source)
        if (!article.exclusive) {
            view?.restoreState(key)
            return
        }
        addDisposable(
            userLoggedInUseCase.isLoggedIn().subscribeSingleWithCallbacks(onSuccess = { loggedIn ->
                if (loggedIn) view?.restoreState(key) else view?.showRefresh()
            })
        )
    }

    override fun showItem(item: VideoEntity) {
        view?.openVideo(item, item.source)
    }

    override fun showEntity(entity: PlayerEntity) {
        team?.let { view?.restoreState(PlayerMasterKey(it.publisher, entity.id)) }
    }

    override fun onAllPlayersClicked(color: Int, index: Int) {
        team?.let { view?.restoreState(TeamSquadKey(it.id, it.getDisplayName(), it.publisher, color, index)) }
    }

    override fun refreshList(index: Int) {
        view?.restoreState(team?.let { SeasonScreen(it.getCompetitionId(), index) } ?: Uri.parse(STATS_TAB))
    }

    override fun onAllMatchesClicked() {
        view?.restoreState(Uri.parse(MATCHES_TAB))
    }

    override fun onAllVideosClicked() {
        view?.restoreState(Uri.parse(VIDEOS_TAB))
    }

    override fun onAllNewsClicked() {
        view?.restoreState(NewsScreen())
    }

    override fun showLoading() {
        view?.setRefreshing(true)
    }

    override fun hideLoading() {
        view?.setRefreshing(false)
    }

    override fun showEmpty() {
        view?.hideFixtures()
    }

    // The home screen shows no count and no error of its own beyond the feed's.
    override fun setCount(i: Int) = Unit

    override fun showError() = Unit

    /** The tile shows from its show date until its hide date; a date that does not parse hides it. */
    private fun AdHocConfigEntity.isScheduledNow(): Boolean = try {
        val now = DateTime.now()
        !now.isBefore(DateTime.parse(showDate)) && now.isBefore(DateTime.parse(hideDate))
    } catch (e: IllegalArgumentException) {
        false
    }

    companion object {
        private const val HOME_SECTION = "home"
        private const val STATS_TAB = "hubapp://stats"
        private const val MATCHES_TAB = "hubapp://matches"
        private const val VIDEOS_TAB = "hubapp://videos"
    }
}
