/*
 * Runs HomePresenter, built by ModuleGraph, against the API server and records the news view's
 * callbacks. The favourites selection lives in UserSelectionHolder, which outlives a single test,
 * so a test picks a competition before load and teardown puts it back to unfiltered. Each
 * presenter() call attaches the recording view; load or loadMore then fill it asynchronously and
 * waitFor polls until the expected lists appear.
 */
package app.article.detail

import android.os.Parcelable
import androidx.navigation.NavAction
import apistandin.ApiStandInServer
import app.data.ModuleGraph
import app.di2.NetworkModule
import app.home.FootballItemsUseCase
import app.model2.AdState
import app.model2.ArticleEntity
import app.result2.ErrorHolder
import favourites.FavouriteSelection
import favourites.FavouritesEvent
import favourites.UserSelectionHolder
import football.notifications.NotificationSettingsView
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/** The news list's presenter, built from the app's modules, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsListTest {
    private val server = ApiStandInServer()
    private lateinit var graph: ModuleGraph
    private val view = RecordingNewsView()

    @Before
    fun setUp() {
        server.start()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl)
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val push = object : NotificationSettingsView {
            override fun showChannelSettings(channelSettings: Map<String, Set<String>>) {}
            override fun setNotificationsEnabled(enabled: Boolean) {}
            override fun resolveNotificationItemId(football: app.model2.FootballEntity) = football.id.toString()
        }
        graph = ModuleGraph(RuntimeEnvironment.getApplication(), push)
    }

    @After
    fun tearDown() {
        // Without this reset the wleague selection would still filter the feed in the next test.
        UserSelectionHolder.sendEvent(FavouritesEvent(FavouriteSelection.Unfiltered))
        RxAndroidPlugins.reset()
        server.stop()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    /**
     * graph.get caches per type, so every call within one test returns the same presenter,
     * attached again to the same view.
     */
    private fun presenter() = graph.get(HomePresenter::class.java).apply { onAttach(this@NewsListTest.view, null) }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue("timed out", condition())
    }

    @Test
    fun aChosenCompetitionShowsItsPublishersArticles() {
        // The wleague competition as the hub config lists it; blockingGet waits for the list.
        val wleague = graph.get(FootballItemsUseCase::class.java).observeFootballItems().blockingGet().first { it.publisher == "wleague" }
        UserSelectionHolder.sendEvent(FavouritesEvent(FavouriteSelection.Football(wleague)))

        presenter().load()

        waitFor { view.shown.isNotEmpty() }
        val articles = view.shown.last()
        // Exactly the eight ALW stories, in order, and nothing from other publishers.
        assertEquals((1..8).map { "ALW story $it" }, articles.map { it.title })
        assertTrue(articles.all { it.source == "wleague" })
    }

    @Test
    fun theWholeFeedPagesOnLoadMore() {
        val presenter = presenter()
        presenter.load()
        waitFor { view.shown.isNotEmpty() }
        assertEquals(10, view.shown.last().size)

        presenter.loadMore()

        waitFor { view.appended.isNotEmpty() }
        // 32 stories in all: the second page holds the next 10, none of the first's.
        val all = view.shown.last() + view.appended.last()
        // Twenty distinct ids across the two pages show the second page starts after the first
        // instead of repeating it.
        assertEquals(20, all.map { it.id }.toSet().size)
    }

    @Test
    fun aLockedArticleAsksALoggedOutUserToSignIn() {
        val presenter = presenter()
        presenter.load()
        waitFor { view.shown.isNotEmpty() }
        // One article of each kind from the first page; the test relies on the feed holding both.
        val exclusive = view.shown.last().first { it.exclusive }
        val open = view.shown.last().first { !it.exclusive }

        presenter.openArticle(exclusive)
        presenter.openArticle(open)

        // Waits for both outcomes, then expects one sign-in request for the exclusive article and
        // exactly one opened key: the open article's id with its source.
        waitFor { view.opened.isNotEmpty() && view.signInAsked > 0 }
        assertEquals(1, view.signInAsked)
        assertEquals(ArticleDetailKey(open.id, open.source), view.opened.single())
    }

    class RecordingNewsView : NewsView {
        val shown = CopyOnWriteArrayList<List<ArticleEntity>>()
        val appended = CopyOnWriteArrayList<List<ArticleEntity>>()
        /**
         * The presenter hands the opened article's key to restoreState and asks for sign-in
         * through showRefresh, so these fields record those calls under that meaning.
         */
        val opened = CopyOnWriteArrayList<Parcelable>()
        /**
         * Volatile so waitFor on the test thread sees increments made on another thread.
         */
        @Volatile var signInAsked = 0

        override fun showArticles(articles: List<ArticleEntity>, googleAdsEntity: AdState) { shown += articles }
        override fun appendArticles(articles: List<ArticleEntity>) { appended += articles }
        override fun restoreState(state: Parcelable) { opened += state }
        override fun showRefresh() { signInAsked++ }
        override fun showError(error: ErrorHolder) {}
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun clear() {}
        override fun showEmpty() {}
        override fun hideEmpty() {}
        override fun scrollToTop() {}
        override fun showLoadingItem() {}
        override fun hideLoadingItem() {}
        override fun navigate2(action: NavAction) {}
        override fun showContent() {}
    }
}
