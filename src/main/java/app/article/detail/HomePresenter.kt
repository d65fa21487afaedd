/*
 * Drives a news list view from the user's favourite selection. Each selection event or
 * pull-to-refresh reloads the first page of articles with an ad, and each load-more appends a
 * further page. The article source depends on the selection: a single team, a single other
 * favourite, or the whole favourites set, which falls back to the configured football items.
 * pageOffset and pageNumber hold the paging state; each reload resets them and loadMore advances
 * them. Loading and visibility changes go through two subjects bound to the inherited binder, so
 * load() must run before reload() or loadMore() has any effect.
 */
package app.article.detail

import app.article.ArticlePublisherType
import app.home.AdsUseCase
import app.home.ArticlesUseCase
import app.home.FootballItemsUseCase
import app.home.UserLoggedInUseCase
import app.model2.ArticleEntity
import app.model2.FootballEntity
import app.result.Visibility
import app.result2.Result
import app.ui.common.LoadingState
import app.ui.common.LoadingStateBinder
import app.ui.extensions2.subscribeWithCallbacks
import app.ui.extensions2.subscribeResult
import app.ui.extensions2.subscribeSingleWithCallbacks
import favourites.FavouriteSelection
import favourites.FavouritesUseCase
import favourites.UserSelectionHolder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class HomePresenter @Inject constructor(
    private val getArticlesUseCase: ArticlesUseCase,
    private val isLoggedInUseCase: UserLoggedInUseCase,
    private val getGoogleAdUseCase: AdsUseCase,
    private val getAppConfigUseCase: FootballItemsUseCase,
    private val getFavouritesUseCase: FavouritesUseCase
) : LoadingStateBinder<NewsView>(), NewsPresenter {

    /**
     * Offset for team and publisher paging; it is 0 for the first page and rises by 20 on each
     * loadMore.
     */
    private var pageOffset = 0

    /**
     * Page index for filter paging; it starts at 1, so the first loadMore asks for page 2.
     */
    private var pageNumber = 1

    /**
     * Set once the first page result arrives; from then on load() returns without binding again.
     */
    private var loaded = false

    /**
     * PublishSubject keeps no values, so only emissions made after load() binds it reach the view.
     */
    private var viewStateSubject: PublishSubject<Visibility> = PublishSubject.create()

    private var loadingSubject: PublishSubject<LoadingState> = PublishSubject.create()

    private var refreshSubject: PublishSubject<Any> = PublishSubject.create()

    private var loadMoreSubject: PublishSubject<Any> = PublishSubject.create()

    companion object

    /**
     * Emits the latest selection on every refresh or selection event, fetches page one plus ads
     * for it, and renders the pair.
     */
    private fun bindInitialLoad() {
        // pull to refresh
        val refreshForce = refreshSubject.startWith(Any())
        // favourites changed: drop the current list before reloading
        val favouritesChanged = UserSelectionHolder.events()
            .doOnNext { view?.clear() }

        // startWith lets the first selection event load without a refresh, but nothing runs until
        // UserSelectionHolder emits, because combineLatest needs a value from both sources.
        addDisposable(
            Observable.combineLatest(refreshForce, favouritesChanged) { _, filter -> filter }
                .doOnNext { viewStateSubject.onNext(Visibility.SHOW) }

                // reset page
                .doOnNext {
                    // The reset comes before switchMap builds the request, so a team reload reads
                    // pageOffset 0 even after several loadMore calls.
                    pageOffset = 0
                    pageNumber = 1
                }

                .switchMap {
                    // switchMap cancels the previous in-flight request when a newer trigger
                    // arrives, so an older list cannot overwrite a newer one.
                    when (val selection = it.selection) {
                        is FavouriteSelection.Unfiltered,
                        is FavouriteSelection.Empty,
                        is FavouriteSelection.All -> {
                            // Uses the user's favourites when any exist, otherwise every
                            // configured football item; a new emission from either source
                            // refetches the list.
                            val allFavourites = Observable.combineLatest(
                                getAppConfigUseCase.observeFootballItems().toObservable(),
                                getFavouritesUseCase.getFavourites()
                            ) { filterables, favourites ->
                                if (favourites.isNotEmpty()) {
                                    favourites
                                } else {
                                    filterables
                                }
                            }

                            allFavourites.switchMap {
                                val favouritesSections = it.map { it.name }

                                val stream1 = getArticlesUseCase.getArticlesByFilter(favouritesSections)

                                val stream2 = getGoogleAdUseCase.getAdsForSection("news", null)

                                // Nothing is shown until both the articles and the ads have
                                // emitted; after that, a change in either re-emits the pair.
                                Observable.combineLatest(stream1, stream2) { articleList, googleAdsEntity ->
                                    articleList to googleAdsEntity
                                }
                            }
                        }
                        // a single favourite chosen
                        is FavouriteSelection.Football -> {
                            val favourite = selection.favourite

                            when (favourite) {
                                is FootballEntity.DomesticTeam -> {
                                    // pageOffset is 0 here because of the reset above.
                                    val stream1 = getArticlesUseCase.getArticlesByTeam(
                                        favourite.publisher, favourite.name, pageOffset
                                    )

                                    val stream2 =
                                        getGoogleAdUseCase.getAdsForSection("news", favourite.id)

                                    Observable.combineLatest(stream1, stream2) { articleList, googleAdsEntity ->
                                        articleList to googleAdsEntity
                                    }
                                }
                                else -> {
                                    // On reload, publisher lists are requested without an offset.
                                    val stream1 = getArticlesUseCase.getArticlesByPublisher(
                                        publisher = favourite.publisher
                                    )

                                    val stream2 =
                                        getGoogleAdUseCase.getAdsForSection("news", favourite.id)

                                    Observable.combineLatest(stream1, stream2) { articleList, googleAdsEntity ->
                                        articleList to googleAdsEntity
                                    }
                                }
                            }
                        }
                    }
                }
                .doOnNext {
                    // Runs for every pair, success or failure, before the subscriber sees it.
                    loadingSubject.onNext(LoadingState.HIDE)
                    viewStateSubject.onNext(Visibility.HIDE)
                    loaded = true
                }
                .subscribeWithCallbacks(
                    onSuccess = { (result, ad) ->
                        when (result) {
                            is Result.Success -> {
                                // A successful but empty result shows the empty state instead of a
                                // list.
                                if (result.data.isEmpty()) {
                                    view?.showEmpty()
                                } else {
                                    view?.hideEmpty()

                                    view?.showArticles(result.data, ad)

                                    view?.scrollToTop()
                                }
                            }
                            is Result.Failure -> {
                                // On failure the empty state is hidden and both HIDE signals are
                                // sent again.
                                view?.showError(result.error)
                                view?.hideEmpty()

                                loadingSubject.onNext(LoadingState.HIDE)
                                viewStateSubject.onNext(Visibility.HIDE)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Each loadMore emission fetches the next page for the current selection and appends it,
     * without ads.
     */
    private fun bindArticleList() {
        val loadMoreItems = loadMoreSubject
            .doOnNext {
                loadingSubject.onNext(LoadingState.SHOW)
            }

        // withLatestFrom drops load-more triggers that arrive before any selection event. flatMap
        // lets earlier page requests keep running, so each page is appended when its own request
        // completes.
        addDisposable(
            loadMoreItems
                .withLatestFrom(UserSelectionHolder.events()) { _, filter -> filter }

                .flatMap {
                    when (val selection = it.selection) {
                        is FavouriteSelection.Unfiltered,
                        is FavouriteSelection.All,
                        is FavouriteSelection.Empty -> {
                            // Uses the same favourites-or-config fallback as reload; a later
                            // emission from either source issues another request with the current
                            // pageNumber.
                            val allFavourites = Observable.combineLatest(
                                getAppConfigUseCase.observeFootballItems().toObservable(),
                                getFavouritesUseCase.getFavourites()
                            ) { filterables, favourites ->
                                if (favourites.isNotEmpty()) {
                                    favourites
                                } else {
                                    filterables
                                }
                            }

                            allFavourites.switchMap {
                                // Filter paging reads pageNumber, for example 2 after the first
                                // loadMore.
                                getArticlesUseCase.getArticlesByFilter(it.map { it.name }, pageNumber)
                            }
                        }
                        is FavouriteSelection.Football -> {
                            val favourite = selection.favourite

                            when (favourite) {
                                is FootballEntity.DomesticTeam -> {
                                    // Team and publisher paging read pageOffset, for example 20
                                    // after the first loadMore.
                                    getArticlesUseCase.getArticlesByTeam(
                                        favourite.publisher, favourite.name, pageOffset
                                    )
                                }

                                else -> {
                                    getArticlesUseCase.getArticlesByPublisher(pageOffset, favourite.publisher)
                                }
                            }
                        }
                    }
                }.subscribeResult(

                    onSuccess = {
                        view?.appendArticles(it)

                        loadingSubject.onNext(LoadingState.HIDE)
                    },

                    onError = {
                        view?.showError(it)

                        loadingSubject.onNext(LoadingState.HIDE)
                    }
                )
        )
    }

    /**
     * Lifecycle hooks forward to the view: onStart calls hideLoading and onStop calls showLoading.
     */
    override fun onStart() {
        view?.hideLoading()
    }

    override fun onStop() {
        view?.showLoading()
    }

    /**
     * showLoading and hideLoading call the view's opposite-named methods, hideLoadingItem and
     * showLoadingItem.
     */
    override fun showLoading() {
        view?.hideLoadingItem()
    }

    override fun hideLoading() {
        view?.showLoadingItem()
    }

    /**
     * Has an effect only once load() has subscribed the reload stream.
     */
    override fun reload() {
        refreshSubject.onNext(Any())
    }

    override fun loadMore() {
        // Both values advance before the emission, so the request reads them; two calls give
        // offset 40 and page 3.
        pageOffset += 20
        pageNumber += 1

        loadMoreSubject.onNext(Any())
    }

    /**
     * Binds the subjects to the view first, then starts both streams.
     */
    override fun load() {
        // load on first launch only
        if (loaded) return

        // Bound before the streams start so that the SHOW pushed by the first reload is not lost.
        bindViewState(viewStateSubject)
        bindLoadingState(loadingSubject)

        bindInitialLoad()

        bindArticleList()
    }

    /**
     * Takes the first selection event and uses the single Football favourite's publisher if there
     * is one, otherwise the article's own source.
     */
    override fun openArticle(entity: ArticleEntity) {
        val favouriteType = UserSelectionHolder.events().firstOrError()
            .map {
                (it.selection as? FavouriteSelection.Football)
                    ?.favourite?.publisher ?: entity.source
            }

        // Exclusive articles wait for both the login check and the publisher; logged-in users get
        // the detail key, and everyone else gets showRefresh.
        if (entity.exclusive) {
            addDisposable(
                Single.zip(isLoggedInUseCase.isLoggedIn(), favouriteType) { isLoggedIn, publisherName ->
                    ArticlePublisherType(isLoggedIn, publisherName)
                }
                    .subscribeSingleWithCallbacks(
                        onSuccess = { type ->
                            if (type.isLoggedIn) {
                                view?.restoreState(
                                    ArticleDetailKey(entity.id, type.publisherName)
                                )
                            } else {
                                view?.showRefresh()
                            }
                        }
                    )
            )
        } else {
            // Non-exclusive articles open directly; the !! asserts that the resolved publisher is
            // present.
            addDisposable(
                favouriteType
                    .subscribeSingleWithCallbacks(
                        onSuccess = { source ->
                            view?.restoreState(
                                ArticleDetailKey(entity.id, source!!)
                            )
                        }
                    )
            )
        }
    }
}
