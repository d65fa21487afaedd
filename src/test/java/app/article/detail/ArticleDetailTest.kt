/*
 * Runs ArticleDetailPresenter2 as built by ModuleGraph against a local API server and records
 * every view callback, polling those records because results arrive asynchronously. Setup starts
 * the server, points the base URL property at it, swaps the main-thread scheduler for trampoline
 * and attaches a fresh recording view; teardown undoes each step.
 */
package app.article.detail

import apistandin.ApiStandInServer
import app.data.ModuleGraph
import app.di2.NetworkModule
import app.model2.ArticleEntity
import app.model2.FootballEntity
import app.model2.ImageEntity
import app.model2.VideoEntity
import app.model2.VideoSettingsEntity
import app.home.VideosUseCase
import app.result2.Result
import app.result2.ErrorHolder
import football.notifications.NotificationSettingsView
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import android.os.Parcelable
import androidx.navigation.NavAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/** The article screen's presenter, built from the app's modules, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailTest {
    private val server = ApiStandInServer()
    private lateinit var presenter: ArticleDetailPresenter2
    private lateinit var graph: ModuleGraph
    private val view = RecordingArticleView()

    @Before
    fun setUp() {
        server.start()
        // Set before anything is taken from the graph, so nothing built from it predates the
        // server's address.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl)
        // Work observed on the Android main thread runs at once on the emitting thread, so no
        // looper has to be driven for callbacks to reach the view.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val push = object : NotificationSettingsView {
            override fun showChannelSettings(channelSettings: Map<String, Set<String>>) {}
            override fun setNotificationsEnabled(enabled: Boolean) {}
            override fun resolveNotificationItemId(football: FootballEntity) = football.id.toString()
        }
        graph = ModuleGraph(RuntimeEnvironment.getApplication(), push)
        presenter = graph.get(ArticleDetailPresenter2::class.java)
        // A null second argument means there is no saved state to restore.
        presenter.onAttach(view, null)
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        server.stop()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    /**
     * Checks every 20 ms for up to ten seconds, then asserts once more, so a timeout fails with
     * the message timed out instead of hanging.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue("timed out", condition())
    }

    @Test
    fun theArticleShowsWithItsGalleryWhileLoadingIsShown() {
        // Article 214005 of publisher aleague comes back as ALM story 5 with a two-image gallery,
        // and the first loading value recorded must be true.
        presenter.loadArticle(214005, "aleague")

        waitFor { view.articles.isNotEmpty() && view.images.isNotEmpty() }
        assertEquals("ALM story 5", view.articles.single().title)
        assertEquals("https://news.example/aleague/5", view.articles.single().webviewUrl)
        assertEquals(listOf("https://img.example/g1.jpg", "https://img.example/g2.jpg"), view.images.single().map { it.url })
        assertEquals(true, view.loading.first())

        // The web page finishing ends the loading state.
        presenter.onViewDestroyed()
        assertEquals(false, view.loading.last())
    }

    @Test
    fun anUnknownArticleShowsAnError() {
        // An id the server does not know: expected are an error, no article, and loading switched
        // back off.
        presenter.loadArticle(999999, "aleague")

        waitFor { view.errors.isNotEmpty() }
        assertTrue(view.articles.isEmpty())
        assertEquals(false, view.loading.last())
    }

    @Test
    fun aVideoPlaysWithItsPublishersSettingsAndNoVideoPlaysNothing() {
        // A real video from the publisher's feed, so openVideo gets an entity as the app would.
        val videos = graph.get(VideosUseCase::class.java).getVideosByPublisher("aleague").blockingFirst()
        val video = (videos as Result.Success).data.first()

        // The null video must play nothing, so played ends with one entry whose settings carry
        // acc-aleague, the account of the aleague publisher.
        presenter.openVideo(null, "aleague")
        presenter.openVideo(video, "aleague")

        waitFor { view.played.isNotEmpty() }
        assertEquals(video to "acc-aleague", view.played.single().let { it.first to it.second.accountId })
    }

    /**
     * Thread-safe lists, since waitFor reads them on the test thread while the presenter may call
     * in from another.
     */
    class RecordingArticleView : ArticleDetailView {
        val articles = CopyOnWriteArrayList<ArticleEntity>()
        val images = CopyOnWriteArrayList<List<ImageEntity>>()
        val errors = CopyOnWriteArrayList<ErrorHolder>()
        val loading = CopyOnWriteArrayList<Boolean>()
        val played = CopyOnWriteArrayList<Pair<VideoEntity, VideoSettingsEntity>>()

        override fun setLoading(isLoading: Boolean) { loading += isLoading }
        override fun showError(error: ErrorHolder) { errors += error }
        override fun showArticle(article: ArticleEntity) { articles += article }
        override fun showImages(article: ArticleEntity, images: List<ImageEntity>) { this.images += images }
        override fun hideImages() {}
        override fun playVideo(video: VideoEntity, videoSettings: VideoSettingsEntity) { played += video to videoSettings }
        override fun navigate2(action: NavAction) {}
        override fun showContent() {}
        override fun restoreState(state: Parcelable) {}
    }
}
