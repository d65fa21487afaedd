/*
 * Drives an on-demand video screen: showPlaylist picks one of five loaders by playlist type, and
 * each loader attaches two subscriptions. One listens on playlistSubject for next-page requests,
 * and the other listens on filterablesSubject for reloads from the start. showLoading moves page
 * and offset forward and emits on playlistSubject, while hideLoading resets them and emits on
 * filterablesSubject. A loader must be attached before showVideo calls hideLoading, because a
 * PublishSubject drops emissions that have no subscriber yet. showVideo then fetches video
 * settings for a publisher taken from the video or from the playlist.
 */
package au.com.norvilio.video.ondemand

import app.core.navigation.BasePresenter
import app.home.AppConfigUseCase
import app.home.FootballItemsUseCase
import app.home.MatchByPublisherLoader
import app.home.VideoSettingsUseCase
import app.home.VideosUseCase
import app.model2.FootballEntity
import app.model2.VideoEntity
import app.ui.extensions2.subscribeResult
import app.ui.extensions2.subscribeSingleResult
import app.videos.VideoListKey
import favourites.FavouritesUseCase
import favourites.UserSelectionHolder
import favourites.FavouriteSelection
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class OndemandVideoPresenter(
    private val videoSettingsUseCase: VideoSettingsUseCase,
    private val getVideosUseCase: VideosUseCase,
    private val getMatchMediaUseCase: MatchByPublisherLoader,
    private val getFilterablesUseCase: AppConfigUseCase,
    private val getFavouritesUseCase: FavouritesUseCase,
    private val getAppConfigUseCase: FootballItemsUseCase
) : BasePresenter<ProgramListView>(),
    OnDemandView {

    /**
     * Read by the favourites loader at the moment each request is made. It starts at 1, goes up by
     * one per next-page request and goes back to 1 on reload.
     */
    private var page = 1
    /**
     * Goes up by 20 per next-page request and is used by the publisher and team loaders. For
     * example, after two showLoading calls it is 40, and hideLoading puts it back to 0.
     */
    private var offset = 0
    /**
     * Set by showPlaylist and used by showVideo when the video's own source is blank or "hub".
     */
    private var publisher: String = "hub"

    // Emits when the next page is requested
    private val playlistSubject = PublishSubject.create<Unit>()

    // Emits when the list is reloaded from the start
    private val filterablesSubject = PublishSubject.create<Unit>()

    /**
     * Builds one pipeline and attaches it to both subjects with switchMap, so a new request
     * cancels one still in flight on that subscription. Next pages go to showRelated, and reloads
     * go to showVideos with autostart.
     */
    private fun loadFavourites() {
        val favouritesUseCase = getFavouritesUseCase.getFavourites()
        val appConfigUseCase = getFilterablesUseCase.getAppConfig().toObservable()
        // Emits only after both sources have emitted once, then again whenever either changes. An
        // empty favourites list means the app config items are used instead.
        val favouriteFilterUseCase = Observable.combineLatest(
            favouritesUseCase,
            appConfigUseCase
        ) { favourites, filterables -> if (favourites.isEmpty()) filterables else favourites }
            .map { favourites -> favourites.map { it.name } }
            .doOnNext { view?.setLoading(true) }
            .flatMap { getVideosUseCase.getVideosByFilter(it, page) }
            .doOnNext { view?.setLoading(false) }

        addDisposable(
            subscribeResult(
                playlistSubject.switchMap { favouriteFilterUseCase }, {
                    view?.showRelated(it)
                }, {
                    view?.showResult(it)
                }
            )
        )

        addDisposable(
            subscribeResult(
                filterablesSubject.switchMap { favouriteFilterUseCase },
                {
                    view?.showVideos(it, isAutoStart = true)
                },
                { view?.showResult(it) }
            )
        )
    }

    /**
     * Chooses the entities from the latest user selection: every favourite for All, one favourite
     * for Football, and otherwise the football items from config. Every request here asks for
     * PAGE_SIZE videos, and both subjects show results the same way.
     */
    private fun loadFootballVideos() {
        val selection = UserSelectionHolder.events()
        val defaultEntity = getAppConfigUseCase.observeFootballItems().toObservable()
        val showUseCase = Observable.combineLatest(selection, defaultEntity, { item, default ->
            when (val selected = item.selection) {
                is FavouriteSelection.All -> selected.favourites
                is FavouriteSelection.Football -> listOf(selected.favourite)
                else -> default
            }
        }).flatMap {
            // For example, a single DomesticTeam goes to getVideosByTeam with its publisher and
            // name, and any other single entity goes by its name as publisher. Lists of any other
            // size, including empty ones, are filtered by their names.
            if (it.size == 1) {
                when (val favourite = it.single()) {
                    is FootballEntity.DomesticTeam -> {
                        getVideosUseCase.getVideosByTeam(
                            favourite.publisher,
                            favourite.name,
                            size = PAGE_SIZE
                        )
                    }
                    else -> {
                        getVideosUseCase.getVideosByPublisher(favourite.name, size = PAGE_SIZE)
                    }
                }
            } else {
                getVideosUseCase.getVideosByFilter(it.map { it.name }, size = PAGE_SIZE)
            }
        }.doOnNext {
            // Turned on when a result arrives, and the subscriber turns it off again straight
            // after.
            view?.setLoading(true)
        }.doOnError {
            // An error only clears the spinner here, and the error itself still reaches the
            // subscriber's error handler.
            view?.setLoading(false)
        }

        addDisposable(
            subscribeResult(
                playlistSubject.switchMap { showUseCase },
                {
                    view?.setLoading(false)
                    view?.showVideos(it, isAutoStart = true)
                },
                { view?.showResult(it) }
            )
        )

        addDisposable(
            subscribeResult(
                filterablesSubject.switchMap { showUseCase },
                {
                    view?.setLoading(false)
                    view?.showVideos(it, isAutoStart = true)
                },
                { view?.showResult(it) }
            )
        )
    }

    /**
     * Uses flatMap rather than switchMap, so each emission starts a new subscription to the same
     * match stream while earlier ones keep running. doFinally clears loading when each of those
     * subscriptions ends.
     */
    private fun loadMatchContent(competitionId: Long, publisher: String) {
        val matchMediaUseCase = getMatchMediaUseCase.loadMatchByPublisher(competitionId, publisher)
            .doOnNext { view?.setLoading(true) }
            .doFinally { view?.setLoading(false) }
        addDisposable(
            subscribeResult(
                playlistSubject.flatMap { matchMediaUseCase },
                { view?.showVideos(it.matchVideo, isAutoStart = true) },
                { view?.showResult(it) }
            )
        )
        addDisposable(
            subscribeResult(
                filterablesSubject.flatMap { matchMediaUseCase },
                { view?.showVideos(it.matchVideo, isAutoStart = true) },
                { view?.showResult(it) }
            )
        )
    }

    /**
     * Next pages pass the current offset and are shown as related items. Reloads call
     * getVideosByPublisher without an offset and show the list without autostart.
     */
    private fun loadPublisherPlaylist(publisher: String) {
        addDisposable(
            subscribeResult(
                playlistSubject.flatMap {
                    getVideosUseCase.getVideosByPublisher(publisher, offset)
                        .doOnNext { view?.setLoading(true) }
                }
                    .doOnNext { view?.setLoading(false) },
                { view?.showRelated(it) },
                { view?.showResult(it) }
            )
        )

        addDisposable(
            subscribeResult(
                filterablesSubject.flatMap {
                    getVideosUseCase.getVideosByPublisher(publisher)
                        .doOnNext { view?.setLoading(true) }
                }
                    .doOnNext { view?.setLoading(false) },
                { view?.showVideos(it, isAutoStart = false) },
                { view?.showResult(it) }
            )
        )
    }

    /**
     * Both subscriptions pass the current offset, and the spinner is turned on before each
     * request.
     */
    private fun loadTaggedVideos(publisher: String, team: String) {
        addDisposable(
            subscribeResult(
                playlistSubject
                    .doOnNext { view?.setLoading(true) }
                    .flatMap { getVideosUseCase.getVideosByTeam(publisher, team, offset) }
                    .doOnNext { view?.setLoading(false) },
                { view?.showRelated(it) },
                { view?.showResult(it) }
            )
        )

        addDisposable(
            subscribeResult(
                filterablesSubject
                    .doOnNext { view?.setLoading(true) }
                    .flatMap { getVideosUseCase.getVideosByTeam(publisher, team, offset) }
                    .doOnNext { view?.setLoading(false) },
                { view?.showVideos(it, isAutoStart = false) },
                { view?.showResult(it) }
            )
        )
    }

    /**
     * With no id the default 0 is used. The id is placed in the competitionId of the restored list
     * state.
     */
    private fun playVideo(videoId: Long = 0L) {
        view?.setLoading(false)
        view?.restoreState(VideoListKey(isLive = false, competitionId = videoId))
    }

    override fun showPlaylist(video: VideoEntity, type: PlaylistType?) {
        when (type) {
            is PlaylistType.Default -> loadPublisherPlaylist(type.publisher)
            is PlaylistType.Match -> loadMatchContent(type.matchId, type.publisher)
            is PlaylistType.Home -> loadFootballVideos()
            is PlaylistType.AllFavourites -> loadFavourites()
            is PlaylistType.Domestic -> loadTaggedVideos(type.publisher, type.teamName)
            // A null type attaches no loader, and publisher falls back to "hub".
            null -> Unit
        }
        publisher = type?.publisher ?: "hub"
        // Runs after the loader has been attached, so the reload that showVideo triggers reaches
        // the new subscriptions.
        showVideo(video)
    }

    override fun showVideo(video: VideoEntity) {
        // Resets paging and emits a reload to every attached loader before the settings are
        // fetched.
        hideLoading()
        // Fall back to the playlist publisher when the video has no usable source
        val publisher = when {
            // A blank source or "hub" means the playlist publisher is used, and any other source
            // is used directly.
            video.source.isNotBlank() && video.source != "hub" -> video.source
            else -> this.publisher
        }
        addDisposable(
            subscribeSingleResult(
                videoSettingsUseCase.getVideoSettings(publisher),
                { view?.showVideoDetails(video, it) },
                { view?.showResult(it) }
            )
        )
    }

    /**
     * Looks up the config item whose name matches the tag, ignoring case, and plays its id. No
     * match, or a failed lookup, plays with id 0.
     */
    override fun showMessage(videoTag: String) {
        val list: Single<List<FootballEntity>> =
            getFilterablesUseCase.getAppConfig()
        addDisposable(
            list.subscribe(
                { items -> playVideo(items.find { it.name.equals(videoTag, ignoreCase = true) }?.id ?: 0L) },
                { playVideo() }
            )
        )
    }

    /**
     * Requests the next page, with page and offset updated before the emission so that loaders
     * read the new values.
     */
    override fun showLoading() {
        page++
        offset += 20
        playlistSubject.onNext(Unit)
    }

    override fun hideLoading() {
        page = 1
        offset = 0
        filterablesSubject.onNext(Unit)
    }

    companion object {
        /**
         * Used only by the football loader.
         */
        val PAGE_SIZE = 5
    }
}
