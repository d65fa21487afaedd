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
import favourites.UserSelectionHolder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * The home tab: its sections come from the hub home feed for the user's favourites selection
 * (fixtures, news, videos, featured promos), with the home banner and, while the remote config
 * schedules one, the live stream tile. Taps open the article, the video, or the tab a header names
 * (a tab goes to the view as its deep link).
 */
class HomeScreenPresenter @Inject constructor(
    private val homeContentInteractor: HomeContentInteractor,
    private val adsUseCase: AdsUseCase,
    private val userLoggedInUseCase: UserLoggedInUseCase,
    private val appConfigRepository: AppConfigRepository,
) : BasePresenter<PlayersScreen>(), PlayersView {

    private val refreshSubject = PublishSubject.create<Any>()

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
        // The stat, squad and restriction sections have no part in the home feed.
        screen.hideStats()
        screen.hideTeamStats()
        screen.hidePlayerStats()
        screen.hidePlayers()
        screen.hideMatchRestriction()
        screen.setRefreshing(false)
    }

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
        view?.restoreState(Uri.parse(STATS_TAB))
    }

    override fun onAllPlayersClicked(color: Int, index: Int) {
        view?.restoreState(Uri.parse(STATS_TAB))
    }

    override fun refreshList(index: Int) {
        view?.restoreState(Uri.parse(STATS_TAB))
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
