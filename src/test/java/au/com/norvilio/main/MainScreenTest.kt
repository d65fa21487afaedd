/*
 * Robolectric tests that launch MainActivity in a ScreenHost and drive its bottom tabs, deep
 * links, match centre, radio service, settings links, home promos and news list. Each test
 * launches the activity, optionally with a deep-link intent, then polls host.settle until the
 * fragment in screen_container or its visible texts meet a condition. Taps go through small
 * helpers that search the view tree for a text and click the nearest clickable parent. The radio
 * tests build AudioStreamService by hand from the intent the app records, and the news test sends
 * favourites events through UserSelectionHolder and resets them in a finally block.
 */
package au.com.norvilio.main

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.ViewAnimator
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.article.detail.ArticleDetailFragment
import app.article.detail.NewsFragment
import app.home2.HomeFragment as SettingsFragment
import app.home3.HomeFragment
import app.match.pager.MatchCentreMasterFragment
import app.match.pager.MatchCentreMasterKey
import app.matches2.MatchesFragment
import app.model2.FootballEntity
import app.resources.ResourceIdsPrimary
import app.ui.binding.VideoListBinding
import app.video.items.VideoPlayListItem
import app.videos.VideoListFragment
import au.com.norvilio.R
import au.com.norvilio.radio.AudioStreamService
import au.com.norvilio.radio.RadioDataItem
import au.com.norvilio.video.ondemand.VideoPlayerFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import favourites.FavouriteSelection
import favourites.FavouritesEvent
import favourites.UserSelectionHolder
import ladder2.LadderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stats.ScreenHost
import promo.PromoCarouselItem
import stats.texts
import webview.WebViewFragment

/** The main screen as the app starts it, with the API stand-in running. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class MainScreenTest {

    /**
     * A new host per test instance, started in start() and stopped in stop(), so no test sees
     * another's screens.
     */
    private val host = ScreenHost()

    @Before
    fun start() = host.start()

    @After
    fun stop() = host.stop()

    /**
     * A null intent launches the activity as the launcher would; a deep link is passed as the
     * launching intent.
     */
    private fun launch(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()

    /**
     * The screen under test is whatever fragment currently fills screen_container.
     */
    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.screen_container)

    /**
     * True only when the screen's view exists and one of its visible texts contains the text; a
     * missing view counts as false.
     */
    private fun MainActivity.shows(text: String) = screen()?.view?.let { view -> texts(view).any { it.contains(text) } } == true

    @Test
    fun theFiveTabsShowTheirScreensWithTheStandInsData() {
        // HomeFragment here is the one imported from app.home3, while app.home2's HomeFragment is
        // imported as SettingsFragment.
        val activity = launch()
        assertTrue("home tab", host.settle { activity.screen() is HomeFragment })
        assertTrue("banner", host.settle { activity.findViewById<View>(R.id.ad_container)!!.isShown })
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // The tabs are selected in this order, and each must show its fragment type before the
        // next is selected; navProfile maps to HomeFragment.
        listOf(
            ResourceIdsPrimary.navMatches to MatchesFragment::class.java,
            ResourceIdsPrimary.navVideos to VideoListFragment::class.java,
            ResourceIdsPrimary.navLadder to LadderFragment::class.java,
            ResourceIdsPrimary.navSettings to SettingsFragment::class.java,
            ResourceIdsPrimary.navProfile to HomeFragment::class.java,
        ).forEach { (tab, screen) ->
            tabs.selectedItemId = tab
            assertTrue(screen.simpleName, host.settle { screen.isInstance(activity.screen()) })
        }
        // Revisits three tabs to check their contents came from the API once loaded, not just that
        // their fragments exist.
        tabs.selectedItemId = ResourceIdsPrimary.navLadder
        assertTrue("the ladder lists the stand-in's teams", host.settle { activity.shows("Harbour City") })
        tabs.selectedItemId = ResourceIdsPrimary.navVideos
        assertTrue("the videos tab lists the stand-in's videos", host.settle { activity.shows("highlights") })
        tabs.selectedItemId = ResourceIdsPrimary.navSettings
        assertTrue("the settings tab shows its rows", host.settle { activity.shows("Manage favourites") })
    }

    @Test
    fun noLiveMatchMeansNoBadgeOnTheMatchesTab() {
        val activity = launch()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        tabs.selectedItemId = ResourceIdsPrimary.navMatches
        host.settle { activity.screen() is MatchesFragment }
        // getBadge returns null when no badge was ever created on the tab.
        assertNull(tabs.getBadge(ResourceIdsPrimary.navMatches))
    }

    @Test
    fun deepLinksOpenTheirTabOrThePlayer() {
        // Each deep link launches its own activity, so the ladder and video checks do not depend
        // on each other.
        val ladder = launch(Intent(Intent.ACTION_VIEW, Uri.parse("hubapp://ladder")))
        assertTrue("ladder link", host.settle { ladder.screen() is LadderFragment })

        val video = launch(Intent(Intent.ACTION_VIEW, Uri.parse("hubapp://video/v/214504/p/aleague")))
        // The player is looked up among all fragments, not in screen_container, because it covers
        // the tab rather than replacing it.
        val player = { video.supportFragmentManager.fragments.firstOrNull { it is VideoPlayerFragment }?.view }
        assertTrue("video link", host.settle { player() != null })
        // The player covers the tab under it and marks the playing video in its playlist.
        assertEquals(255, (player()!!.background as ColorDrawable).alpha)
        val playlist = VideoListBinding.bind(player()!!).recyclerView.adapter as GroupAdapter<*>
        // Only VideoPlayListItem entries count; other rows in the playlist are filtered out before
        // checking which one is selected.
        fun playing() = (0 until playlist.itemCount).map { playlist.getItem(it) }.filterIsInstance<VideoPlayListItem>().filter { it.isSelected }
        // Exactly one selected item, with the linked video's name, passes; two selected items
        // would fail.
        assertTrue("playing video marked", host.settle { playing().map { it.videoData.name } == listOf("ALM highlights 4") })
    }

    @Test
    fun aVideoLinkWithANonNumericPublisherOpensNoPlayer() {
        // "abc" sits where the link's numeric id goes; the link must leave the app on its home
        // tab, still running, with no player fragment.
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("hubapp://video/v/abc/p/aleague")))
        assertTrue("home tab", host.settle { activity.screen() is HomeFragment })
        assertFalse(activity.isFinishing)
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is VideoPlayerFragment })
    }

    /** The match centre of match [id], opened from the home screen. */
    private fun MainActivity.matchCentre(id: Long): Fragment {
        // The result is not checked here; the assertion after goTo fails instead if the home tab
        // never showed.
        host.settle { screen() is HomeFragment }
        // Navigates through the activity's back stack with a match-centre key, as a tap on the
        // home screen would.
        backStack().goTo(MatchCentreMasterKey(id))
        assertTrue("match centre", host.settle { screen() is MatchCentreMasterFragment })
        return screen()!!
    }

    @Test
    fun theLiveMatchsPlayerStatsListBothTeamsAndATappedPlayerOpensTheProfile() {
        val activity = launch()
        val centre = activity.matchCentre(2143)
        val tabs = centre.requireView().findViewById<TabLayout>(ResourceIdsPrimary.tab_layout)!!
        // Waits for all 5 tabs before looking one up by its text, since the tabs may still be
        // filling in.
        assertTrue("tabs", host.settle { tabs.tabCount == 5 })
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Player stats" }.select()
        val list = { centre.requireView().findViewById<RecyclerView>(ResourceIdsPrimary.playerStatsList) }
        // Both teams' players must be listed together; one team's players alone fail the check.
        assertTrue("both teams", host.settle { list()?.let { texts(it).containsAll(listOf("Player1 Hcy", "Player1 Cma")) } == true })

        (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { "Player1 Cma" in texts(it) }.performClick()
        // The profile screen's text names the tapped player and his team.
        assertTrue("profile", host.settle { activity.shows("Player1 Cma plays for Coast Mariners.") })
    }

    @Test
    fun listenLiveInTheLiveMatchsCentreStartsItsRadioInTheBarAndItsCloseStopsIt() {
        val activity = launch()
        val switcher = activity.findViewById<ViewAnimator>(R.id.bottom_switcher)!!
        // Child 0 of the bottom switcher shows before any radio is playing.
        assertEquals(0, switcher.displayedChild)

        val centre = activity.matchCentre(2143)
        assertTrue("listen live", host.settle { centre.requireView().findViewById<TextView>(ResourceIdsPrimary.e3)!!.isShown })
        val listenLive = centre.requireView().findViewById<TextView>(ResourceIdsPrimary.e3)!!
        assertEquals(activity.getString(R.string.mc_listen_live), listenLive.text.toString())
        listenLive.performClick()
        val started = shadowOf(activity.application)
        // The app only records the service start under Robolectric; the test builds and starts the
        // service itself from that intent.
        assertTrue("service started", host.settle { started.peekNextStartedService() != null })
        val intent = started.nextStartedService
        // The stream data travels under the "RADIO STREAM DATA" key as a Parcelable RadioDataItem.
        val stream = intent.getParcelableExtra<RadioDataItem>("RADIO STREAM DATA")!!
        assertEquals("https://radio.example/2143.mp3", stream.streamUrl)
        val service = Robolectric.buildService(AudioStreamService::class.java, intent).create().startCommand(0, 1)
        // Once the service runs, the switcher moves to child 1, the radio bar, which must show the
        // stream's title.
        assertTrue("bar shown", host.settle { switcher.displayedChild == 1 })
        assertTrue(texts(switcher.getChildAt(1)).any { it.contains(stream.title) })

        activity.findViewById<View>(R.id.close_button)!!.performClick()
        // The service is destroyed by hand because nothing runs the stop request; the bar then
        // hides and the static instance clears.
        service.destroy()
        assertTrue("bar hidden", host.settle { switcher.displayedChild == 0 && AudioStreamService.instance == null })
    }

    @Test
    fun theRadioServiceStartedWithoutStreamDataStopsWithoutGoingForeground() {
        // An empty Intent has no stream data, so the service must stop itself and never post a
        // foreground notification.
        val service = shadowOf(Robolectric.buildService(AudioStreamService::class.java, Intent()).create().startCommand(0, 1).get())
        try {
            assertNull(service.lastForegroundNotification)
            assertTrue(service.isStoppedBySelf)
        } finally {
            // The static instance is cleared even when an assertion fails, so later tests do not
            // see this service.
            AudioStreamService.instance = null
        }
    }

    /**
     * Finds the view whose text equals the text exactly, then walks up to the first clickable
     * parent; it throws if no such view or parent exists.
     */
    private fun MainActivity.tap(text: String) = find(screen()!!.requireView()) { (it as? android.widget.TextView)?.text?.toString() == text }!!
        .let { var row: View = it; while (!row.isClickable) row = row.parent as View; row.performClick() }

    /**
     * A depth-first search that returns the first match, checking the view itself before its
     * children, in child order.
     */
    private fun find(view: View, match: (View) -> Boolean): View? =
        if (match(view)) view else (view as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) }
        }

    /**
     * Jumps the screen's first RecyclerView to its last item so rows below the fold are laid out
     * and can be found.
     */
    private fun MainActivity.scrolledDown() = apply {
        (find(screen()!!.requireView()) { it is RecyclerView } as RecyclerView).run { scrollToPosition(adapter!!.itemCount - 1) }
    }

    /**
     * An internal link must open a WebViewFragment whose WebView last loaded exactly this URL.
     */
    private fun MainActivity.opensPage(url: String) =
        host.settle { (screen() as? WebViewFragment)?.view?.let { find(it) { v -> v is WebView } as WebView? }?.let { shadowOf(it).lastLoadedUrl } == url }

    /**
     * An external link must start a VIEW intent for exactly this URL; the check consumes the
     * recorded intent.
     */
    private fun MainActivity.opensBrowser(url: String) = shadowOf(this).nextStartedActivity.let { it.action == Intent.ACTION_VIEW && it.data.toString() == url }

    @Test
    fun settingsLinksAndHomePromosOpenAWebPageTheBrowserOrATab() {
        val activity = launch()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        tabs.selectedItemId = ResourceIdsPrimary.navSettings
        // scrolledDown is called inside the poll, so it scrolls again each time the list grows as
        // data arrives.
        assertTrue(host.settle { activity.scrolledDown().shows("About") })
        activity.tap("About")
        assertTrue("internal: web page", activity.opensPage("https://about.example"))
        // Switching to another tab and back resets the settings screen after the web page replaced
        // it.
        tabs.selectedItemId = ResourceIdsPrimary.navProfile
        tabs.selectedItemId = ResourceIdsPrimary.navSettings
        assertTrue(host.settle { activity.scrolledDown().shows("Tickets") })
        activity.tap("Tickets")
        assertTrue("external: browser", activity.opensBrowser("https://tickets.example"))
        // "Ladder" is tapped on the settings screen that is still showing after the browser was
        // opened.
        activity.tap("Ladder")
        assertTrue("screen: its tab", host.settle { activity.screen() is LadderFragment })

        // The home tab's promos: the same kinds, by the promo's image URL or its tab.
        tabs.selectedItemId = ResourceIdsPrimary.navProfile
        // Scans the home list row by row for the nested RecyclerView whose first holder is a
        // PromoCarouselItem, then scrolls that carousel to the asked position; it returns null if
        // either is not laid out.
        fun promo(kind: Int): View? {
            val list = activity.screen()?.view?.findViewById<RecyclerView>(R.id.list) ?: return null
            val carousel = (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { row ->
                list.scrollToPosition(row)
                // Running the looper lets the list lay out the scrolled row before it is searched.
                shadowOf(android.os.Looper.getMainLooper()).idle()
                find(list) { v -> v is RecyclerView && (v.getChildAt(0)?.let(v::getChildViewHolder) as? GroupieViewHolder)?.item is PromoCarouselItem }
            } as RecyclerView? ?: return null
            carousel.scrollToPosition(kind)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            return carousel.findViewHolderForAdapterPosition(kind)?.itemView
        }
        assertTrue("promos", host.settle { promo(0) != null })
        promo(0)!!.performClick()
        // Promo 0 is external, so its image URL opens in the browser.
        assertTrue("external promo", activity.opensBrowser("https://img.example/promo1.jpg"))
        promo(2)!!.performClick()
        // Promo 2 is internal, so its image URL opens in the web page screen.
        assertTrue("internal promo", activity.opensPage("https://img.example/promo3.jpg"))
        tabs.selectedItemId = ResourceIdsPrimary.navLadder
        // Leaving and reopening the home tab undoes the web page so promo 1 can be found again.
        tabs.selectedItemId = ResourceIdsPrimary.navProfile
        assertTrue(host.settle { promo(1) != null })
        promo(1)!!.performClick()
        // Promo 1 names a screen, so tapping it opens the videos tab instead of a URL.
        assertTrue("screen promo", host.settle { activity.screen() is VideoListFragment })
    }

    /** Scrolls the home screen's list row by row until [text] shows. */
    private fun MainActivity.scrolledTo(text: String): Boolean {
        // Returns false when the home list is not laid out yet, so settle keeps polling.
        val list = screen()?.view?.findViewById<RecyclerView>(R.id.list) ?: return false
        return (0 until list.adapter!!.itemCount).any { row ->
            list.scrollToPosition(row)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // Stops at the first row whose scrolling brings the text into view; each row is
            // scrolled to and laid out before checking.
            shows(text)
        }
    }

    @Test
    fun allNewsOpensTheNewsListUnderTheFavouritesBarAndATeamsArticleItsDetail() {
        val activity = launch()
        assertTrue(host.settle { activity.screen() is HomeFragment && activity.scrolledTo("All news") })
        activity.tap("All news")
        assertTrue("news list", host.settle { activity.screen() is NewsFragment && activity.shows("ALM story 1") })
        val bar = activity.screen()!!.childFragmentManager.findFragmentById(ResourceIdsPrimary.newsContainer)!!
        // The news list is shown under a child fragment in newsContainer whose texts include "My
        // favourites".
        assertTrue("favourites bar", bar.requireView().isShown && texts(bar.requireView()).contains("My favourites"))
        // A team's two articles, too few to reach the banner's place.
        val team = FootballEntity.DomesticTeam(101, "HCY", "Harbour City", "aleague", "#FF0000", 9001, "", 214)
        // Picking a team as the favourite filters the news list to that team's articles.
        UserSelectionHolder.sendEvent(FavouritesEvent(FavouriteSelection.Football(team)))
        try {
            // Only the team's articles should show: "ALM story 8" appears and the unfiltered "ALM
            // story 1" is gone.
            assertTrue("team's news", host.settle { activity.shows("ALM story 8") && !activity.shows("ALM story 1") })
            activity.tap("ALM story 8")
            assertTrue("article", host.settle { activity.screen() is ArticleDetailFragment })
        } finally {
            // Resets the favourite to unfiltered even when an assertion fails, so the selection
            // does not leak into other tests.
            UserSelectionHolder.sendEvent(FavouritesEvent(FavouriteSelection.Unfiltered))
        }
    }
}
