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
import app.ui.extensions2.bind
import app.ui.extensions2.subscribeResult
import app.ui.extensions2.subscribeSingleResult
import favourites.FavouriteSelection
import favourites.FavouritesUseCase
import favourites.UserSelectionHolder
import og.q_2
import og.x_2
import oh.b_2

/**
 * Drives the news list: the first page loads on refresh or a favourites change, later pages load
 * through loadMore, and openArticle opens a chosen article.
 */
class HomePresenter(
    private val getArticlesUseCase: ArticlesUseCase,
    private val isLoggedInUseCase: UserLoggedInUseCase,
    private val getGoogleAdUseCase: AdsUseCase,
    private val getAppConfigUseCase: FootballItemsUseCase,
    private val getFavouritesUseCase: FavouritesUseCase
) : LoadingStateBinder<NewsView>(), NewsPresenter {

    /**
     * Counted in articles and stepped by 20, so it must stay in line with pageNumber.
     */
    private var pageOffset = 0

    private var pageNumber = 1

    private var loaded = false

    private var viewStateSubject: b_2<Visibility> = b_2.a1()

    private var loadingSubject: b_2<LoadingState> = b_2.a1()

    private var refreshSubject: b_2<Any> = b_2.a1()

    private var loadMoreSubject: b_2<Any> = b_2.a1()

    companion object

    private fun bindInitialLoad() {
        // pull to refresh
        val refreshForce = refreshSubject.C0(Any())
        // favourites changed: drop the current list before reloading
        val favouritesChanged = UserSelectionHolder.instance.events()
            .J { view?.clear() }

        addDisposable(
            q_2.n(refreshForce, favouritesChanged) { _, filter -> filter }
                .J { viewStateSubject.b(Visibility.SHOW) }

                // reset page
                .J {
                    // The reset comes before the request is built, so a team request starts at
                    // offset 0 and the next loadMore asks for offset 20 and page 2.
                    pageOffset = 0
                    pageNumber = 1
                }

                .K0 {
                    when (val selection = it.selection) {
                        is FavouriteSelection.Unfiltered,
                        is FavouriteSelection.Empty,
                        is FavouriteSelection.All -> {
                            // Saved favourites take priority. With none saved, every football item
                            // becomes the filter, so an empty favourites list still gives a full
                            // feed.
                            val allFavourites = q_2.n(
                                getAppConfigUseCase.observeFootballItems().K(),
                                getFavouritesUseCase.getFavourites()
                            ) { filterables, favourites ->
                                if (favourites.isNotEmpty()) {
                                    favourites
                                } else {
                                    filterables
                                }
                            }

                            allFavourites.K0 {
                                val favouritesSections = it.map { it.name }

                                val stream1 = getArticlesUseCase.getArticlesByFilter(favouritesSections)

                                // The combined feed asks for ads with no favourite id, while a
                                // single favourite passes its own id.
                                val stream2 = getGoogleAdUseCase.getAdsForSection("news", null)

                                q_2.n(stream1, stream2) { articleList, googleAdsEntity ->
                                    articleList to googleAdsEntity
                                }
                            }
                        }
                        // a single favourite chosen
                        is FavouriteSelection.Football -> {
                            val favourite = selection.favourite

                            when (favourite) {
                                is FootballEntity.DomesticTeam -> {
                                    // Domestic teams are paged by name and publisher, and any
                                    // other favourite is fetched by publisher name.
                                    val stream1 = getArticlesUseCase.getArticlesByTeam(
                                        favourite.name, favourite.publisher, pageOffset
                                    )

                                    val stream2 =
                                        getGoogleAdUseCase.getAdsForSection("news", favourite.id)

                                    q_2.n(stream1, stream2) { articleList, googleAdsEntity ->
                                        articleList to googleAdsEntity
                                    }
                                }
                                else -> {
                                    val stream1 = getArticlesUseCase.getArticlesByPublisher(
                                        name = favourite.name
                                    )

                                    val stream2 =
                                        getGoogleAdUseCase.getAdsForSection("news", favourite.id)

                                    q_2.n(stream1, stream2) { articleList, googleAdsEntity ->
                                        articleList to googleAdsEntity
                                    }
                                }
                            }
                        }
                    }
                }
                .J {
                    loadingSubject.b(LoadingState.HIDE)
                    viewStateSubject.b(Visibility.HIDE)
                    // This is set on the first response, so a later load() call returns early
                    // instead of binding the streams a second time.
                    loaded = true
                }
                .bind(
                    onNext = { (result, ad) ->
                        when (result) {
                            is Result.Success -> {
                                // An empty first page shows the empty state and does not touch the
                                // list. Only a new list scrolls back to the top.
                                if (result.data.isEmpty()) {
                                    view?.showEmpty()
                                } else {
                                    view?.hideEmpty()

                                    view?.showArticles(result.data, ad)

                                    view?.scrollToTop()
                                }
                            }
                            is Result.Failure -> {
                                view?.showError(result.error)
                                view?.hideEmpty()

                                loadingSubject.b(LoadingState.HIDE)
                                viewStateSubject.b(Visibility.HIDE)
                            }
                        }
                    }
                )
        )
    }

    private fun bindArticleList() {
        // The spinner shows for each page request and is hidden again on both success and error.
        val loadMoreItems = loadMoreSubject
            .J {
                loadingSubject.b(LoadingState.SHOW)
            }

        addDisposable(
            loadMoreItems
                .U0(UserSelectionHolder.instance.events()) { _, filter -> filter }

                .T {
                    // These branches mirror bindInitialLoad but request no ads, so appended pages
                    // carry articles only.
                    when (val selection = it.selection) {
                        is FavouriteSelection.Unfiltered,
                        is FavouriteSelection.All,
                        is FavouriteSelection.Empty -> {
                            val allFavourites = q_2.n(
                                getAppConfigUseCase.observeFootballItems().K(),
                                getFavouritesUseCase.getFavourites()
                            ) { filterables, favourites ->
                                if (favourites.isNotEmpty()) {
                                    favourites
                                } else {
                                    filterables
                                }
                            }

                            allFavourites.K0 {
                                // Unlike the initial filtered request, this one passes pageNumber
                                // to pick the page.
                                getArticlesUseCase.getArticlesByFilter(it.map { it.name }, pageNumber)
                            }
                        }
                        is FavouriteSelection.Football -> {
                            val favourite = selection.favourite

                            when (favourite) {
                                is FootballEntity.DomesticTeam -> {
                                    getArticlesUseCase.getArticlesByTeam(
                                        favourite.name, favourite.publisher, pageOffset
                                    )
                                }

                                else -> {
                                    getArticlesUseCase.getArticlesByPublisher(pageOffset, favourite.name)
                                }
                            }
                        }
                    }
                }.subscribeResult(

                    onNext = {
                        view?.appendArticles(it)

                        loadingSubject.b(LoadingState.HIDE)
                    },

                    onError = {
                        view?.showError(it)

                        loadingSubject.b(LoadingState.HIDE)
                    }
                )
        )
    }

    override fun onStart() {
        view?.hideLoading()
    }

    override fun onStop() {
        view?.showLoading()
    }

    override fun showLoading() {
        view?.hideLoadingItem()
    }

    override fun hideLoading() {
        view?.showLoadingItem()
    }

    override fun reload() {
        // This emits into the refresh stream, which then reloads from page one with the current
        // selection.
        refreshSubject.b(Any())
    }

    override fun loadMore() {
        // Offset-paged requests (team and publisher) read pageOffset, while the filtered feed
        // reads pageNumber, so both move together. After two calls the offset is 40 and the page
        // is 3.
        pageOffset += 20
        pageNumber += 1

        loadMoreSubject.b(Any())
    }

    override fun load() {
        // load on first launch only
        if (loaded) return

        // The state subjects are bound before the load streams that push into them.
        bindViewState(viewStateSubject)
        bindLoadingState(loadingSubject)

        bindInitialLoad()

        bindArticleList()
    }

    override fun openArticle(entity: ArticleEntity) {
        // The publisher name comes from the single chosen favourite. When the selection is not a
        // single football favourite, the article's own source is used.
        val favouriteType = UserSelectionHolder.instance.events().S()
            .z {
                (it.selection as? FavouriteSelection.Football)
                    ?.favourite?.name ?: entity.source
            }

        // Exclusive articles open only for logged-in users. Logged-out users get showRefresh
        // instead of the article.
        if (entity.isExclusive) {
            addDisposable(
                x_2.L(isLoggedInUseCase.isLoggedIn(), favouriteType) { isLoggedIn, publisherName ->
                    ArticlePublisherType(isLoggedIn, publisherName)
                }
                    .subscribeSingleResult(
                        onNext = { type ->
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
            addDisposable(
                favouriteType
                    .subscribeSingleResult(
                        onNext = { source ->
                            view?.restoreState(
                                ArticleDetailKey(entity.id, source!!)
                            )
                        }
                    )
            )
        }
    }
}
