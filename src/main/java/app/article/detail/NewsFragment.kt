/*
 * Shows a paged list of news articles under a collapsing toolbar and lets the presenter fill it.
 * One Groupie Section holds the article rows, shows twenty placeholder rows while it is empty, and
 * sits inside the GroupAdapter given to the list. The presenter pushes pages through showArticles
 * and appendArticles. Scrolling to the end asks for more, pull-to-refresh reloads, and onStart
 * loads each time the screen starts. When the ad state is valid, a banner is loaded and placed at
 * row five. On first creation the fragment also puts a FavouritesFragment into a child container.
 */
package app.article.detail

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ads.GoogleAdsItem
import app.article.ArticleVideoItem
import app.favourites3.FavouritesFragment
import app.model2.AdState
import app.model2.ArticleEntity
import app.model2.ItemKind
import app.nav.ColorRes2
import app.recyclerview.decoration.DividerDecoration
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.navigation.NavAction
import app.core.navigation.Dialogs
import app.core.navigation.ScreenKey
import dagger.hilt.android.AndroidEntryPoint
import app.recyclerview.decoration.SpacingDecoration
import app.resources.ResourceIdsPrimary
import app.resources.ResourceIdsSecondary
import app.result2.ErrorHolder
import app.ui.BannerAdLoader
import app.ui.binding.ListScreenBinding
import app.ui.extensions.scrollToTop
import app.ui.extensions2.setGone
import app.ui.extensions2.loadDrawableRes
import app.ui.extensions2.setVisible
import au.com.norvilio.utils.view.EndlessRecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.medallia.digital.mobilesdk.MedalliaDigital
import items.DividerItem
import items.FooterPlaceholderItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import res.CompetitionResIds
import res.Constants

@AndroidEntryPoint(Dialogs::class)
class NewsFragment :
    Hilt_NewsFragment<NewsView, NewsPresenter>(),
    NewsView {

    companion object {
        /**
         * NewsScreen builds its screen tag from this name.
         */
        private val TAG = NewsFragment::class.java.canonicalName

        fun canonicalTag(): String? {
            return TAG
        }
    }

    private var binding: app.ui.binding.ListScreenBinding? = null

    /**
     * Groupie shows the placeholder only while the section has no items of its own, so the twenty
     * rows disappear when the first page arrives.
     */
    private val adapter = Section().apply {
        val loadingAdapter = Section().apply {
            this.update(
                (1..20).map {
                    items.FooterPlaceholderItem()
                }
            )
        }

        this.setPlaceholder(
            loadingAdapter
        )
    }

    /**
     * The adapter belongs to the fragment, not to the view, so it lasts across view recreation.
     * onDestroyView detaches it from the list.
     */
    private val groupAdapter: GroupAdapter<GroupieViewHolder> =
        GroupAdapter<GroupieViewHolder>().apply {
            this.add(
                adapter
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation; a recreated fragment keeps the child that the fragment manager
        // restores, so no second replace runs.
        if (savedInstanceState == null) {
            replaceWithArticleList()
        }

        // Only article rows open an article; clicks on ads, dividers and placeholders are ignored.
        groupAdapter.setOnItemClickListener { item, _ ->
            if (item is app.article.ArticleVideoItem) {
                presenter.openArticle(item.model)
            }
        }
    }

    override val layoutId: Int get() {
        return app.resources.ResourceIdsSecondary.newsLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = app.ui.binding.ListScreenBinding.bind(view)

        appCompatActivity?.setSupportActionBar(binding?.toolbar)

        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            setupCollapsingToolbar(collapsingToolbar)

            headerImage.loadDrawableRes(res.CompetitionResIds.newsHeader)

            recyclerView.setAdapter(groupAdapter)

            recyclerView.addItemDecoration(app.recyclerview.decoration.DividerDecoration())
            recyclerView.addItemDecoration(app.recyclerview.decoration.SpacingDecoration())

            recyclerView.setVisibleThreshold(2)
            // The endless list asks the presenter for the next page. showArticles and
            // appendArticles call resetLoading afterwards so it can ask again.
            recyclerView.setLoadMoreItemsListener(object :
                au.com.norvilio.utils.view.EndlessRecyclerView.LoadMoreItemsListener {
                override fun onLoadMore() {
                    presenter.loadMore()
                }
            })

            refreshLayout.setColorSchemeResources(
                app.nav.ColorRes2.refreshColor
            )

            refreshLayout.setOnRefreshListener {
                presenter.reload()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter outlives the view, so it is detached from the old list. Clearing the binding
        // turns every later binding call into a no-op until a new view is bound.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // The presenter is detached only when the fragment itself is destroyed, not when its view
        // is.
        presenter.onDetach()
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so coming back to the screen calls load again. The Medallia
        // intercept is enabled only while the fragment is started.
        presenter.load()

        MedalliaDigital.enableIntercept()
    }

    override fun onStop() {
        super.onStop()

        MedalliaDigital.disableIntercept()
    }

    fun getToolbar(): Toolbar? {
        return binding?.toolbar
    }

    override val toolbarRes: Int get() {
        return res.Constants.newsTitle
    }

    override fun showArticles(articles: List<ArticleEntity>, googleAdsEntity: AdState) {
        // A banner is requested only for a valid ad state, and onGoogleAdsLoaded inserts it later.
        if(googleAdsEntity is AdState.Valid) {
            app.ui.BannerAdLoader.load(
                requireContext(),
                app.model2.ItemKind.ItemKindFirst,
                googleAdsEntity,
                ::onGoogleAdsLoaded
            )
        }

        // update replaces the section's whole content, including any banner already inserted.
        adapter.update(articles.map {
            app.article.ArticleVideoItem(it)
        })

        binding?.recyclerView?.resetLoading()
    }

    override fun showError(error: ErrorHolder) {
        showErrorState(error, presenter::reload)
    }

    override fun showLoading() {
        binding?.refreshLayout?.setRefreshing(true)
    }

    override fun hideLoading() {
        binding?.refreshLayout?.setRefreshing(false)
    }

    override fun appendArticles(articles: List<ArticleEntity>) {
        // New rows are added after the existing ones, after any banner too.
        adapter.addAll(
            articles.map {
                app.article.ArticleVideoItem(it)
            }
        )

        binding?.recyclerView?.resetLoading()
    }

    override fun clear() {
        adapter.clear()
    }

    override fun showEmpty() {
        binding?.recyclerView?.setGone()
        binding?.emptyStateView?.setVisible()
    }

    override fun hideEmpty() {
        binding?.recyclerView?.setVisible()
        binding?.emptyStateView?.setGone()
    }

    override fun scrollToTop() {
        binding?.recyclerView?.scrollToTop()
    }

    override fun showLoadingItem() {
        // A divider item serves as the paging footer until hideLoadingItem removes it.
        adapter.setFooter(
            items.DividerItem()
        )
    }

    override fun hideLoadingItem() {
        adapter.removeFooter()
    }

    private fun replaceWithArticleList() {
        // With no arguments, or no stored id, the value is 0.
        val competitionId = arguments?.getLong("competition_id") ?: 0L

        val articleFragment = app.favourites3.FavouritesFragment.newInstance(competitionId, "News")

        val transaction = childFragmentManager.beginTransaction()

        transaction.replace(
            app.resources.ResourceIdsPrimary.newsContainer,
            articleFragment
        )

        // The replace is committed through the child fragment manager, so the list fragment is
        // tied to this fragment's lifecycle.
        transaction.commit()
    }

    private fun onGoogleAdsLoaded(adView: AdManagerAdView) {
        // The banner goes in at adapter position 5, so a list of five or fewer articles gets none. If
        // that slot already holds an ad, a repeated callback adds no second one.
        val adsItemPosition = 5

        if (adapter.itemCount <= adsItemPosition || adapter.getItem(adsItemPosition) is app.ads.GoogleAdsItem) {
            return
        }

        // add adapter item.
        adapter.add(
            adsItemPosition,
            app.ads.GoogleAdsItem(
                adView = adView
            )
        )
    }

    // The presenter opens screens through restoreState; a locked article asks the user to sign in.
    override fun restoreState(state: Parcelable) = navigate(state as ScreenKey<*, *>)

    override fun showRefresh() {
        // setPackage limits the sign-in link to this app's own package.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("hubapp://sign_in")).setPackage(requireContext().packageName))
    }

    /**
     * Both callbacks are required by the view contract but do nothing here.
     */
    override fun navigate2(action: NavAction) = Unit

    override fun showContent() = Unit
}
