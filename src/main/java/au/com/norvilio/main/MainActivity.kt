/*
 * Hosts the bottom-navigation shell: each tab selection is reported to the presenter and swaps the
 * shown screen key, while the presenter drives the view back through setupAds, badge counts and
 * tab selection. setupAds builds the targeted request first, and the interstitial and banner then
 * load from it; the banner view it loads is the one onCreate creates. A backstack completion
 * listener shows any loaded interstitial when an article detail reaches the top. Radio bar
 * callbacks swap the bottom switcher, which decides whether the banner may show. Deep links are
 * handled on first creation and on each new intent.
 */
package au.com.norvilio.main

import app.analytics.Analytics
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.article.detail.ArticleDetailKey
import app.di3.ReviewPrompt
import app.di3.SettingsPresenter
import au.com.norvilio.radio.RadioBarFragment
import au.com.norvilio.video.ondemand.VideoPlayerFragment
import au.com.norvilio.video.ondemand.VodFragment
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.nav.ColorRes2
import app.nav.ResourceIds
import databinding.MainBinding
import deeplink.DeepLinkDispatcher
import app.home3.ProfileState
import javax.inject.Inject
import ladder2.LadderScreen
import app.matches2.FixtureListArgs
import app.home2.SettingsRoute
import app.analytics.ScreenEvents
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.zhuinden.simplestack.Backstack
import com.zhuinden.simplestack.History
import app.resources.R_string
import app.resources.ResourceIdsPrimary
import app.videos.VideoListKey

class MainActivity :
    MvpHiltActivity<MainView, MainPresenter>(),
    MainView,
    RadioBarFragment.RadioBarListener {

    companion object
    /**
     * Injected by Hilt during super.onCreate, and used for any deep link whose host is not the
     * video host.
     */
    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher
    /**
     * Attached in onCreate and detached in onDestroy, so its lifetime matches this activity
     * instance.
     */
    @Inject
    lateinit var settingsPresenter: SettingsPresenter
    private lateinit var binding: MainBinding
    private lateinit var adView: AdManagerAdView
    /**
     * Null until the interstitial load succeeds; a failed load leaves it null and article opens
     * then show nothing.
     */
    private var interstitialAd: AdManagerInterstitialAd? = null
    /**
     * Starts without targeting and is replaced by buildAdRequest; both the interstitial and the
     * banner build their requests from whatever builder is current.
     */
    private var adRequestBuilder = AdManagerAdRequest.Builder()

    /**
     * Switches to the second switcher child, so a banner loaded afterwards stays hidden because
     * the ad listener only shows it while child 0 is displayed.
     */
    override fun onStreamStateChanged() {
        binding.bottomSwitcher.displayedChild = 1
    }

    override fun onStreamStopped() {
        binding.bottomSwitcher.displayedChild = 0
        // Returns to child 0 but keeps the banner container hidden until a later successful load
        // makes it visible again.
        binding.adContainer.visibility = View.GONE
    }

    private val adListener = object : AdListener() {
        override fun onAdFailedToLoad(errorCode: LoadAdError) {
            super.onAdFailedToLoad(errorCode)
            binding.adContainer.visibility = View.GONE
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            // A banner that finishes loading while a stream is shown (child 1) stays hidden.
            binding.adContainer.visibility =
                if (binding.bottomSwitcher.displayedChild == 0) View.VISIBLE else View.GONE
        }
    }

    override fun selectMenuItem() {
        // Setting selectedItemId goes through navigationListener, so the presenter is told and the
        // fixture list is shown as for a tap.
        binding.bottomNavigation.selectedItemId = ResourceIdsPrimary.navMatches
    }

    /**
     * The initial history is a single profile key.
     */
    override fun createState(): History<ProfileState> = History.of(ProfileState())

    /**
     * Order matters: the targeted request must exist before loadInterstitialAd and
     * updateAdVisibility read adRequestBuilder.
     */
    override fun setupAds(
        npIntegrated: Boolean,
        @StringRes teamId: Int?,
        @StringRes clubId: Int?
    ) {
        // Registers one device as a test device with the Mobile Ads SDK so it receives test ads.
        val testDeviceIds =
            listOf("7339095025739B57769995759243A084")
        val configuration =
            RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)

        buildAdRequest(npIntegrated, teamId, clubId)
        loadInterstitialAd()
        updateAdVisibility()
    }

    override fun setNotificationCount(notificationCount: Int) {
        updateBadge(ResourceIdsPrimary.navMatches, notificationCount)
    }

    override fun hideMatchCount() {
        binding.bottomNavigation.removeBadge(ResourceIdsPrimary.navMatches)
    }

    private fun buildAdRequest(
        npIntegrated: Boolean,
        @StringRes teamId: Int?,
        @StringRes clubId: Int?
    ) {
        // A fresh builder on each call keeps targeting from an earlier call from piling up. Each
        // non-null resource becomes one key/value pair; for example teamId and clubId set with
        // npIntegrated false give two pairs.
        val adBuilder = AdManagerAdRequest.Builder()
        if (teamId != null) {
            adBuilder.addCustomTargeting(getString(ResourceIds.teamTargetingKey), getString(teamId))
        }
        if (clubId != null) {
            adBuilder.addCustomTargeting(getString(ResourceIds.clubTargetingKey), getString(clubId))
        }
        if (npIntegrated) {
            adBuilder.addCustomTargeting(
                getString(ResourceIds.npTargetingKey),
                getString(ResourceIds.npTargetingValue)
            )
        }
        adRequestBuilder = adBuilder
    }

    // The banner is only loaded in portrait; landscape hides its container.
    private fun updateAdVisibility() {
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            adView.loadAd(adRequestBuilder.build())
        } else {
            binding.adContainer.visibility = View.GONE
        }
    }

    private fun loadInterstitialAd() {
        AdManagerInterstitialAd.load(
            this,
            getString(R_string.interstitialAdUnitId),
            adRequestBuilder.build(),
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(p0: AdManagerInterstitialAd) {
                    interstitialAd = p0
                }
            }
        )
    }

    override fun getDefaultTabId() = ResourceIdsPrimary.defaultTab

    private fun updateBadge(
        @IdRes menuItemId: Int,
        notificationCount: Int
    ) {
        // getOrCreateBadge reuses an existing badge, so repeated calls only update its number and
        // colour.
        binding.bottomNavigation.getOrCreateBadge(menuItemId).apply {
            this.number = notificationCount
        }?.also {
            it.backgroundColor = ContextCompat.getColor(this, ColorRes2.badgeBackground)
        }
    }

    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener {
        // The presenter hears every tab id, including ids the when below rejects.
        presenter.selectTab(it.itemId)

        when (it.itemId) {
            ResourceIdsPrimary.navProfile -> {
                showFragment(ProfileState())
                true
            }
            ResourceIdsPrimary.navMatches -> {
                showFragment(FixtureListArgs())
                true
            }
            ResourceIdsPrimary.navVideos -> {
                showFragment(VideoListKey())
                true
            }
            ResourceIdsPrimary.navLadder -> {
                showFragment(LadderScreen())
                true
            }
            ResourceIdsPrimary.navSettings -> {
                showFragment(SettingsRoute())
                true
            }
            else -> {
                false
            }
        }
    }

    // Shows the interstitial whenever an article detail becomes the top key.
    private val stateObserver = Backstack.CompletionListener {
        // Only the new top key is checked, so an article detail lower in the history does not show
        // the ad.
        if (it.getNewKeys<Any>().top<Any>() is ArticleDetailKey) {
            interstitialAd?.show(this)
        }
    }

    // Adaptive banner width: the container's width, or the window width before layout.
    private val adSize: AdSize by lazy {
        val width =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.width
            }
        // The container width in pixels, or the window width while the container is still
        // unmeasured (0).
        var containerWidth = binding.adContainer.width.toFloat()
        if (containerWidth == 0f) {
            containerWidth = width.toFloat()
        }
        // Converts pixels to dp for the SDK; for example 1080 px at density 2.625 gives 411 dp
        // after truncation.
        val adWidth = (containerWidth / resources.displayMetrics.density).toInt()
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A link is handled only on first creation, since after recreation the same intent was
        // already handled. A restored VodFragment is removed at once instead, allowing state loss,
        // so no stale player comes back.
        if (savedInstanceState == null) {
            handleDeepLink()
        } else {
            supportFragmentManager.findFragmentByTag(VodFragment.tag)?.let {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(it)
                transaction.commitNowAllowingStateLoss()
            }
        }

        binding.bottomNavigation.setOnNavigationItemSelectedListener(navigationListener)

        // The banner is created here so adView exists before any setupAds call loads it. Reading
        // adSize here runs its lazy block before layout, when the container width is usually 0 and
        // the window width is used.
        adView = AdManagerAdView(this)
        adView.setAdSize(adSize)
        adView.setAdUnitId(getString(R_string.bannerAdUnitId))
        adView.setAdListener(adListener)
        binding.adContainer.addView(adView)
        // Registered here and removed in onDestroy so the listener does not outlive this activity.
        backStack().addStateChangeCompletionListener(stateObserver)
        // Once per creation: counts the launch towards the review prompt and refreshes the push channels.
        settingsPresenter.onAttach(ReviewPrompt(this, settingsPresenter))
        settingsPresenter.load()
    }

    override fun onDestroy() {
        super.onDestroy()
        settingsPresenter.onDetach()
        backStack().removeStateChangeCompletionListener(stateObserver)
        // Releases the banner's resources along with the activity.
        adView.destroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent because handleDeepLink reads the activity's intent, not the
        // parameter.
        this.intent = intent
        handleDeepLink()
    }

    override fun onPause() {
        super.onPause()
        Analytics.track(ScreenEvents.Paused)
        // Pairs with presenter.load in onResume, so the presenter runs only while the screen is in
        // the foreground.
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.load()
    }

    private fun handleDeepLink() {
        intent?.data?.apply {
            // A link without an authority is ignored. The video host opens the player directly,
            // and any other host goes to the dispatcher.
            if (authority == null) return
            if (authority == getString(R_string.deepLinkVideoHost)) {
                // Expected path: /{segment}/{publisherId}/{segment}/{episodeId}
                if (pathSegments.size >= 4) {
                    // A non-numeric second segment ends handling without opening the player.
                    val publisherId = pathSegments[1].toLongOrNull() ?: return
                    // For example, path /a/42/b/xyz gives publisherId 42 and episodeId "xyz"; with
                    // fewer than four segments nothing opens.
                    val episodeId = pathSegments[3]
                    VideoPlayerFragment.showForPublisher(
                        supportFragmentManager,
                        publisherId,
                        episodeId
                    )
                }
            } else {
                // Hands every other host to the dispatcher together with this activity and its
                // backstack.
                deepLinkDispatcher.dispatch(this, backStack())
            }
        }
    }
}
