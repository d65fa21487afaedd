/*
 * Shows a paged list of videos filtered by the user's current favourite selection, and pairs the
 * first page with ads. load wires two streams. The first restarts on every refresh or selection
 * change, resets the paging counters and fetches page one with ads. The second answers loadMore by
 * reading those counters and the latest selection. Clicking a video builds a playlist from the
 * current selection, and exclusive videos first require a login check.
 */
package app.videos

import app.home.AdsUseCase
import app.home.FootballItemsUseCase
import app.home.UserLoggedInUseCase
import app.home.VideosUseCase
import app.model2.FootballEntity
import app.model2.VideoEntity
import app.result.Visibility
import app.result2.Result
import app.ui.common.LoadingState
import app.ui.common.LoadingStateBinder
import app.ui.extensions2.subscribeResult
import app.ui.extensions2.subscribeSingleWithCallbacks
import app.ui.extensions2.subscribeWithCallbacks
import au.com.norvilio.video.ondemand.PlaylistType
import favourites.FavouriteSelection
import favourites.FavouritesUseCase
import favourites.UserSelectionHolder
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class VideoListPresenter2 @Inject constructor(
    private val getVideosUseCase: VideosUseCase,
    private val isLoggedInUseCase: UserLoggedInUseCase,
    private val getAppConfigUseCase: FootballItemsUseCase,
    private val getFavouritesUseCase: FavouritesUseCase,
    private val getGoogleAdUseCase: AdsUseCase
) : LoadingStateBinder<VideoListView>(), VideoListPresenter {
    /**
     * Shows the main progress indicator before a first-page fetch and hides it after each result.
     */
    private val visibilitySubject = PublishSubject.create<Visibility>()

    /**
     * Drives the load-more indicator: SHOW when loadMore fires, HIDE after the first page or a
     * further page arrives.
     */
    private val filterVisibilitySubject = PublishSubject.create<LoadingState>()

    /**
     * Each emission restarts the first-page stream; the startWith in subscribeVideoFilters lets
     * the first selection event trigger a fetch without any refresh.
     */
    private val refreshSubject = PublishSubject.create<Any>()

    private val loadMoreSubject = PublishSubject.create<Any>()

    /**
     * Page number used only by filter-based requests; it starts at 1 and moves in step with
     * itemOffset.
     */
    private var page: Int = 1

    /**
     * Offset used by publisher and team requests; after two loadMore calls it is 40 while page is
     * 3.
     */
    private var itemOffset: Int = 0

    /**
     * Set only once a first-page result arrives, so load keeps subscribing again until then.
     */
    private var loaded = false

    override fun onVideoClicked(entity: VideoEntity) {
        // Takes only the first selection event; firstOrError makes the Single fail if the events
        // stream completes without emitting.
        val playList = UserSelectionHolder.events().firstOrError().map { event ->
            when (val selection = event.selection) {
                is FavouriteSelection.Football -> {
                    when (val favourite = selection.favourite) {
                        is FootballEntity.Competition, is FootballEntity.NationalTeam -> {
                            PlaylistType.Default(favourite.publisher)
                        }
                        is FootballEntity.DomesticTeam -> PlaylistType.Domestic(
                            publisher = favourite.publisher,
                            teamName = favourite.name
                        )
                    }
                }
                is FavouriteSelection.All, FavouriteSelection.Unfiltered, FavouriteSelection.Empty -> {
                    // For the whole-favourites cases the playlist comes from the clicked video's
                    // source, not the selection.
                    PlaylistType.AllFavourites(entity.source)
                }
            }
        }
        if (entity.isExclusive) {
            // Exclusive videos can only be played by logged-in users
            val single = Single.zip(isLoggedInUseCase.isLoggedIn(), playList) { isLoggedIn: Boolean, data: PlaylistType ->
                isLoggedIn to data
            }
            addDisposable(single.subscribeSingleWithCallbacks({ flagged ->
                val (isLoggedIn, playlist) = flagged
                // A logged-out user gets showRefresh instead of playback.
                when {
                    isLoggedIn -> view?.playVideo(entity, playlist)
                    isLoggedIn.not() -> view?.showRefresh()
                }
            }))
        } else {
            // Non-exclusive videos skip the login check and play as soon as the playlist is known.
            addDisposable(playList.subscribeSingleWithCallbacks({ playlist ->
                view?.playVideo(entity, playlist)
            }))
        }
    }

    /**
     * These overrides each forward a loading change to exactly one view call on the load-more or
     * refresh control.
     */
    override fun showLoading() {
        view?.hideLoadMore()
    }

    override fun hideLoading() {
        view?.showLoadMore()
    }

    override fun showLoading2() {
        view?.hideRefreshing()
    }

    override fun hideLoading2() {
        view?.showRefreshing()
    }

    override fun load() {
        if (loaded) return
        // The subjects are bound before the streams subscribe, because a PublishSubject drops
        // values sent while nothing observes it.
        bindVisibility(visibilitySubject)
        bindLoadingStates(filterVisibilitySubject)
        subscribeVideoFilters()
        subscribeVideoList()
    }

    override fun reload() {
        refreshSubject.onNext(Any())
    }

    /**
     * Both counters are advanced before the emission, so the request built in subscribeVideoList
     * reads the new values.
     */
    override fun loadMore() {
        itemOffset += 20
        page += 1
        loadMoreSubject.onNext(Any())
    }

    private fun subscribeVideoFilters() {
        val videosObs = Observable.combineLatest(
            refreshSubject.startWith(Any()),
            UserSelectionHolder.events().doOnNext {
                view?.clear()
            }
        ) { _, event -> event }
            .doOnNext {
                // Shows the main indicator for every refresh or selection change, including the
                // first.
                visibilitySubject.onNext(Visibility.SHOW)
            }
            .doOnNext {
                // A refresh or a new selection restarts paging, so the next loadMore asks for
                // offset 20 and page 2, and empties the list that the first page fills again.
                view?.clear()
                itemOffset = 0
                page = 1
            }
            .switchMap { event ->
                when (val selection = event.selection) {
                    is FavouriteSelection.Football -> {
                        when (val favourite = selection.favourite) {
                            is FootballEntity.Competition, is FootballEntity.NationalTeam ->
                                Observable.combineLatest(
                                    getVideosUseCase.getVideosByPublisher(
                                        favourite.publisher
                                    ),
                                    getGoogleAdUseCase.getAdsForSection(
                                        section = "video",
                                        sectionId = favourite.id
                                    ),
                                    { list, googleAds -> Pair(list, googleAds) }
                                )
                            is FootballEntity.DomesticTeam -> Observable.combineLatest(
                                getVideosUseCase.getVideosByTeam(
                                    favourite.publisher,
                                    favourite.name
                                ),
                                getGoogleAdUseCase.getAdsForSection(
                                    section = "video",
                                    sectionId = favourite.id
                                )
                            ) { list, googleAds -> Pair(list, googleAds) }
                        }
                    }
                    is FavouriteSelection.All, FavouriteSelection.Unfiltered, FavouriteSelection.Empty -> {
                        // Prefer the user's favourites, otherwise fall back to all football items
                        val favCombine = Observable.combineLatest(
                            getAppConfigUseCase.observeFootballItems().toObservable(),
                            getFavouritesUseCase.getFavourites(),
                            { allFav, selectedFav ->
                                if (selectedFav.isNotEmpty()) {
                                    selectedFav
                                } else {
                                    allFav
                                }
                            }
                        )
                        // A change in either the football items or the favourites restarts the
                        // filter request with the new names.
                        favCombine.switchMap { fav ->
                            Observable.combineLatest(
                                getVideosUseCase.getVideosByFilter(fav.map { it.name }),
                                getGoogleAdUseCase.getAdsForSection(section = "video", sectionId = null),
                                { list, googleAds -> Pair(list, googleAds) }
                            )
                        }
                    }
                }
            }
            .doOnNext {
                // Runs on every first-page result, success or failure, so both indicators hide and
                // load becomes a no-op.
                filterVisibilitySubject.onNext(LoadingState.HIDE)
                visibilitySubject.onNext(Visibility.HIDE)
                loaded = true
            }
        addDisposable(videosObs.subscribeWithCallbacks({ videosResult ->
            val games = videosResult.first
            val googleAds = videosResult.second
            // Results that are neither Success nor Failure leave the view untouched.
            if (games is Result.Success) {
                when (val videos = games.data) {
                    // The branch compares by equality, so any empty list shows the empty state
                    // rather than the list.
                    emptyList<VideoEntity>() -> {
                        view?.showEmptyState()
                    }
                    else -> {
                        view?.showVideoList()
                        view?.appendVideos(videos, googleAds)
                        // Re-arms load-more after a fresh first page has replaced the list.
                        view?.resetLoadMore()
                    }
                }
            } else if (games is Result.Failure) {
                // On failure the error is shown and the list stays visible with whatever it held.
                view?.showError(games.error)
                view?.showVideoList()
            }
        }))
    }

    private fun subscribeVideoList() {
        // Load-more requests use no ads and feed setVideos rather than appendVideos.
        val observable = loadMoreSubject
            .doOnNext { filterVisibilitySubject.onNext(LoadingState.SHOW) }
            .withLatestFrom(UserSelectionHolder.events()) { _, event -> event }
            .flatMap { event ->
                when (val selection = event.selection) {
                    is FavouriteSelection.Football -> {
                        when (val favourite = selection.favourite) {
                            is FootballEntity.Competition, is FootballEntity.NationalTeam -> getVideosUseCase.getVideosByPublisher(
                                favourite.publisher,
                                itemOffset
                            )
                            is FootballEntity.DomesticTeam -> getVideosUseCase.getVideosByTeam(
                                favourite.publisher,
                                favourite.name,
                                itemOffset
                            )
                        }
                    }
                    is FavouriteSelection.All, FavouriteSelection.Unfiltered, FavouriteSelection.Empty -> {
                        // Prefer the user's favourites, otherwise fall back to all football items
                        val favCombine = Observable.combineLatest(
                            getAppConfigUseCase.observeFootballItems().toObservable(),
                            getFavouritesUseCase.getFavourites(),
                            { allFav, selectedFav ->
                                if (selectedFav.isNotEmpty()) {
                                    selectedFav
                                } else {
                                    allFav
                                }
                            }
                        )
                        // Filter requests page by number; the team and publisher branches page by
                        // offset.
                        favCombine.switchMap { fav ->
                            getVideosUseCase.getVideosByFilter(fav.map { it.name }, page)
                        }
                    }
                }
            }
            .doOnNext { filterVisibilitySubject.onNext(LoadingState.HIDE) }
        // Sorts newest first: compareValues(y, x) reverses the order, so a video dated later comes
        // before one dated earlier.
        addDisposable(observable.subscribeResult({ videos ->
            view?.setVideos(videos.sortedWith(Comparator { x, y ->
                compareValues(y.createdDate, x.createdDate)
            }))
        }, {
            // A failed page shows the error while the load-more indicator is left to the binder's
            // last state.
            view?.showError(it)
        }))
    }

    companion object
}
