/*
 * Drives an article detail screen: a horizontal, snapping carousel of header images, a WebView
 * that renders the article page, a collapsing app bar whose heading fades in as it collapses, and
 * a container for an inline video player. onViewCreated wires the views and asks the presenter to
 * load the article named by the id and publisher arguments. The presenter answers through the
 * ArticleDetailView callbacks, which fill in the text, images, errors and playback. Tapping an
 * image sends its article's video back to the presenter. All view access goes through the nullable
 * binding, which onDestroyView clears so that callbacks arriving later do nothing.
 */
package app.article.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieViewHolder
import app.analytics.Analytics
import app.analytics.ScreenEvents
import app.article.ArticleHeaderImageItem
import app.constants.Constants
import app.model2.ArticleEntity
import app.model2.ImageEntity
import app.model2.VideoEntity
import app.model2.VideoSettingsEntity as VideoSetting
import androidx.navigation.NavAction
import android.os.Parcelable
import app.core.navigation.Dialogs
import dagger.hilt.android.AndroidEntryPoint
import app.nav.Drawables
import app.platform.AppDateFormatter
import app.result2.ErrorHolder
import app.resources.ResourceIdsPrimary
import app.resources.ResourceIdsSecondary
import app.ui.DurationSelector
import app.ui.binding.VideoDetailBinding
import app.ui.extensions.hasOverlayPermission
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import app.ui.extensions2.setVisible
import app.web.FullscreenChromeClient
import app.web.FullscreenChromeClient.ToggleListener
import au.com.norvilio.utils.view.webview.VideoEnabledWebView.OnPageFinishedListener
import au.com.norvilio.video.ondemand.VODFullScreenActivity
import au.com.norvilio.video.ondemand.VodFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.math.abs

@AndroidEntryPoint(Dialogs::class)
class ArticleDetailFragment :
    Hilt_ArticleDetailFragment<ArticleDetailView, ArticleDetailPresenter>(),
    ArticleDetailView,
    ToggleListener,
    OnPageFinishedListener {

    /**
     * Read from the arguments written by Factory.newInstance; a missing bundle gives 0L here and
     * an empty publisher below.
     */
    private val articleId by lazy {
        arguments?.getLong("id") ?: 0L
    }

    private val publisher by lazy {
        arguments?.getString("publisher") ?: ""
    }

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var binding: VideoDetailBinding? = null

    /**
     * The Section holds the image items and is the only group in the Groupie adapter; both are
     * fields, so they outlive any one view and are reattached each time the view is created.
     */
    private val articleAdapter = Section()
    private val concatAdapter = GroupAdapter<GroupieViewHolder>().apply { add(articleAdapter) }

    override val layoutId get() = ResourceIdsSecondary.fragmentArticleDetail

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = VideoDetailBinding.bind(view)

        appCompatActivity?.setSupportActionBar(binding?.toolbar)
        appCompatActivity?.supportActionBar?.setDisplayShowTitleEnabled(false)

        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = concatAdapter
            LinearSnapHelper().apply { attachToRecyclerView(recyclerView) }
            // The full-screen container is looked up in the activity's root view, not in this
            // fragment's layout, and the !! throws if the hosting layout lacks it.
            val vg: ViewGroup = view.rootView.findViewById<ViewGroup>(ResourceIdsPrimary.fullscreenContainer)!!
            webView.apply {
                // The chrome client receives the WebView, that container, and this fragment as the
                // ToggleListener it reports to.
                webChromeClient = FullscreenChromeClient(
                    webView,
                    vg,
                    this@ArticleDetailFragment as ToggleListener,
                    this@apply
                )
                setOnPageFinishedListener(this@ArticleDetailFragment as OnPageFinishedListener)
                // Kept invisible until onPageFinished2 reveals it and hides the progress bar, so a
                // half-rendered page is never shown.
                visibility = View.INVISIBLE
                settings.apply {
                    javaScriptEnabled = true
                    // Serves cached resources when present, even stale ones, and falls back to the
                    // network otherwise.
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                    domStorageEnabled = true
                }
            }
            // shown is the fraction of the app bar still expanded: with a total scroll range of
            // 200 and an offset of -50, shown is 0.75 and the heading alpha is 0.25, so the
            // heading reaches full opacity when the bar is fully collapsed.
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val shown = 1f - (abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat())
                val alpha = 1f.coerceAtMost(1f - shown)
                heading.alpha = alpha
                Analytics.track(ScreenEvents.AppBarOffset(shown, verticalOffset))
            })

            progress.setVisible()
        }
        // The load uses the argument values, so each recreation of the view issues the request
        // again.
        presenter.loadArticle(articleId, publisher)
    }

    /**
     * Used as the picture-in-picture click handler; it collapses the bar only when the context has
     * overlay permission, and does nothing without a context.
     */
    private fun collapseAppBar() {
        if (context?.hasOverlayPermission() == true)
            binding?.appBarLayout?.setExpanded(false)
    }

    fun getTrackingScreenId(): Int = Constants.SCREEN_ARTICLE_DETAIL

    /**
     * Does nothing until showArticle has stored an article; it runs from showArticle and again on
     * every onResume, so a resumed screen is tracked once more.
     */
    private fun trackArticleView() {
        article?.let {
            eventDispatcher.trackScreenFragment(this, getTrackingScreenId(), arrayOf<Any>(it.title), mapOf(Constants.VIDEO_ID to it.id, Constants.VIDEO_TITLE to it.title, Constants.VIDEO_CATEGORY to it.author))
        }
    }

    private var article: ArticleEntity? = null
    /**
     * Stores the article for tracking, fills in the header text and starts loading its page, which
     * stays hidden until the page finishes.
     */
    override fun showArticle(article: ArticleEntity) {
        this.article = article
        binding?.run {
            label.text = article.title
            heading.text = article.title
            title.text = article.author
            subtitle.text = AppDateFormatter.formatRelativeTime(requireContext(), article.createdDate)
            webView.loadUrl(article.webviewUrl)
        }
        // Only articles with a footballResource get an icon: the background drawable is tinted
        // with the resource's colour and set behind the resource's icon.
        article.footballResource?.let {
            context?.let { context ->
                binding?.icon?.setImageResource(it.iconRes)
                ContextCompat.getDrawable(context, Drawables.iconBackground)?.apply {
                    setTint(ContextCompat.getColor(context, it.colorRes))
                }?.also { drawable ->
                    binding?.icon?.background = drawable
                }
            }
        }
        trackArticleView()
        DurationSelector.select(article.tag.contentId)
    }

    override fun showImages(
        article: ArticleEntity,
        images:
        List<ImageEntity>,
    ) {
        // Each image becomes one carousel item that also carries the article, so a click can reach
        // the article's video; update replaces the section's previous items.
        val items = images.map {
            ArticleHeaderImageItem(article, it)
        }
        articleAdapter.update(items)
    }

    /**
     * Entering full screen locks the current orientation and hides the activity's bottom
     * navigation and view switcher; leaving restores sensor-driven rotation and shows them again,
     * and views absent from the activity are skipped.
     */
    override fun setFullScreen(fullScreen: Boolean) {
        if (fullScreen) {
            Analytics.track(ScreenEvents.FullScreenOpened)
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            activity?.findViewById<BottomNavigationView?>(ResourceIdsPrimary.bottomNavigation)?.setGone()
            activity?.findViewById<ViewSwitcher?>(ResourceIdsPrimary.viewSwitcher)?.setGone()
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            activity?.findViewById<BottomNavigationView?>(ResourceIdsPrimary.bottomNavigation)?.setVisible()
            activity?.findViewById<ViewSwitcher?>(ResourceIdsPrimary.viewSwitcher)?.setVisible()
        }
    }

    /**
     * Reveals the page that onViewCreated hid and ends the loading indicator.
     */
    override fun onPageFinished2() {
        binding?.webView?.setVisible()
        binding?.progress?.setGone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once per fragment instance on the retained adapter rather than once per view; only
        // header image clicks are handled, and they pass the article's possibly null video to the
        // presenter.
        concatAdapter.setOnItemClickListener { item, _ ->
            when (item) {
                is ArticleHeaderImageItem -> {
                    presenter.openVideo(item.articleEntity.video, publisher)
                }
            }
        }
    }

    /**
     * Back first walks the WebView's own history, and the base class decides only when that
     * history is empty.
     */
    override fun onBackPressed(): Boolean {
        return if (binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The retry action reloads the same article with the original arguments.
     */
    override fun showError(error: ErrorHolder) {
        showErrorState(error) {
            presenter.loadArticle(articleId, publisher)
        }
        binding?.progress?.setGone()
    }

    override fun hideImages() {
        binding?.recyclerView?.setGone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Any other request code, and any result other than RESULT_OK, is ignored.
            requestCode == 5212 && resultCode == Activity.RESULT_OK -> {
                // Re-creates the inline player from the full-screen activity's result
                val fragment = VodFragment().apply {
                    arguments = data?.extras
                }
                binding?.videoContainer?.showFragment(
                    fragment,
                    VodFragment.tag
                )
            }
        }
    }

    /**
     * Without overlay permission, playback moves to the full-screen activity. With permission, or
     * with no context at all (null is not equal to false), the app bar is expanded and the inline
     * player is reused if one is already registered under VodFragment.tag, or otherwise created
     * with the video and publisher as arguments.
     */
    override fun playVideo(video: VideoEntity, videoSettings: VideoSetting) {
        if (context?.hasOverlayPermission() == false) {
            VODFullScreenActivity.launch(this, video, publisher)
        } else {
            binding?.appBarLayout?.setExpanded(true)
            val existingFragment =
                parentFragmentManager.findFragmentByTag(VodFragment.tag) as? VodFragment
            val vodFragment = if (existingFragment != null) {
                existingFragment.onVideoSelected(video, videoSettings)
                // Orientation is tracked only when an existing player is reused.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    Analytics.track(ScreenEvents.Portrait)
                } else {
                    Analytics.track(ScreenEvents.Landscape)
                }
                existingFragment
            } else {
                val fragment = VodFragment().apply {
                    arguments = bundleOf("video_" to video, "publisher" to publisher)
                }
                binding?.videoContainer?.showFragment(
                    fragment,
                    VodFragment.tag
                )
                fragment
            }
            // In both branches, the player's picture-in-picture click collapses the app bar.
            vodFragment.setOnPipClickListener {
                collapseAppBar()
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        binding?.progress?.setVisible(isLoading)
    }

    override fun onResume() {
        super.onResume()
        trackArticleView()
    }

    override fun onStop() {
        super.onStop()
        Analytics.track(ScreenEvents.Stopped)
    }

    /**
     * Detaching the adapter stops the retained concatAdapter from holding the destroyed
     * RecyclerView, and nulling binding turns later presenter callbacks into no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
        binding?.recyclerView?.adapter = null
        binding = null
    }

    companion object Factory {
        /**
         * The argument keys must match the ones that the lazy articleId and publisher read.
         */
        fun newInstance(articleId: Long, publisher: String): ArticleDetailFragment {
            return ArticleDetailFragment().apply {
                arguments = bundleOf("id" to articleId, "publisher" to publisher)
            }
        }

        private val TAG = ArticleDetailFragment::class.java.canonicalName
    }

    /**
     * Navigation actions, content display and state restoration are no-ops on this screen.
     */
    override fun navigate2(action: NavAction) = Unit

    override fun showContent() = Unit

    override fun restoreState(state: Parcelable) = Unit
}
