package app.videos

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import au.com.norvilio.utils.view.EndlessRecyclerView
import au.com.norvilio.video.ondemand.PlaylistType
import au.com.norvilio.video.ondemand.VideoPlayerFragment
import app.ads.GoogleAdsItem
import app.favourites3.FavouritesFragment
import app.model2.AdState
import app.model2.ItemKind
import model.VideoEntity
import app.nav.ColorRes2
import app.recyclerview.decoration.SectionHeaderDecoration
import app.recycler.SpacingDecoration
import app.resources.ResourceIdsPrimary
import app.resources.ResourceIdsSecondary
import app.result2.ErrorHolder
import app.ui.BannerAdLoader
import app.ui.binding.CollapsingListScreenBinding
import app.ui.extensions.scrollToTop
import app.ui.extensions2.loadDrawableRes
import ui.setHidden
import ui.setShown
import app.video.items.VideoCardItem
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.medallia.digital.mobilesdk.r0_2
import items.DividerItem
import items.FooterPlaceholderItem
import shared.CompetitionResIds
import shared.Constants
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section

class VideoListFragment : MvpFragment<VideoListView, VideoListPresenter>(), VideoListView {

    companion object {

        val TAG = VideoListFragment::class.java.canonicalName
    }

    private var binding: CollapsingListScreenBinding? = null

    /**
     * Starts with twenty FooterPlaceholderItem entries, built once per fragment instance.
     */
    private val items: Section = Section().apply {
        W(Section().apply {
            val items = (1..20)
                .map { FooterPlaceholderItem() }

            Z(items)

        })
    }
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>()
        .also { it.g(items) }

    override fun getLayoutResId(): Int = ResourceIdsSecondary.collapsingListScreen

    override fun getToolbar(): Toolbar? = binding?.toolbar

    override fun getTitleResId(): Int = Constants.videosTitle

    private fun addVideosFragment() {

        // Falls back to 0 when no arguments are set, matching the VideoListKey default.
        val competitionId = arguments?.getLong(VideoListKey.ARGUMENT_COMPETITION_ID) ?: 0L
        val videosFragment: FavouritesFragment = FavouritesFragment.newInstance(competitionId, "Videos").also {
            childFragmentManager.beginTransaction()
                .replace(ResourceIdsPrimary.fragmentContainer, it)
                .commit()
        }
    }

    /**
     * Clicks on anything but a VideoCardItem, such as placeholders, dividers or ads, are ignored.
     */
    private fun onItemClick(item: Item<*>, view: View) {

        (item as? VideoCardItem)?.also { presenter.onVideoClicked(it.model) }

    }

    // The banner ad takes position 5 once, unless an ad item is already there
    private fun onGoogleAdsLoaded(adManagerAdView: AdManagerAdView) {

        val googleAdsItem = items.getItem(5) as? GoogleAdsItem
        if (googleAdsItem == null) items.j(5, GoogleAdsItem(adManagerAdView))
    }

    private fun onRefresh() {

        presenter.reload()
    }

    override fun showError(error: ErrorHolder) {
        // Retry reloads the whole list rather than repeating the failed page.
        showErrorWithRetry(error, presenter::reload)
    }

    override fun showRefreshing() {
        binding?.refreshLayout?.isRefreshing = true
    }

    override fun hideRefreshing() {

        binding?.refreshLayout?.isRefreshing = false
    }

    override fun clear() {

        items.y()
    }

    override fun showEmptyState() {

        binding?.recyclerView?.setShown()
        binding?.emptyStateView?.setHidden()
    }

    override fun showVideoList() {

        binding?.recyclerView?.setHidden()
        binding?.emptyStateView?.setShown()
    }

    override fun appendVideos(
        videos: List<VideoEntity>,
        googleAdsEntity: AdState
    ) {
        val items = videos.map { VideoCardItem(it) }
            .toList()
        // A new ad is requested on every append with a Valid state; onGoogleAdsLoaded keeps at
        // most one ad at position 5.
        if (googleAdsEntity is AdState.Valid) {
            BannerAdLoader.load(
                requireContext(),
                ItemKind.ItemKindFirst,
                googleAdsEntity,
                this::onGoogleAdsLoaded
            )
        }

        this.items.Z(items)
        binding?.recyclerView?.resetLoading()
    }

    override fun resetLoadMore() {

        binding?.recyclerView?.scrollToTop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the child fragment manager restores the child fragment itself, so
        // adding it again would create a second instance.
        if (savedInstanceState == null) addVideosFragment()

        adapter.y { item, view ->
            onItemClick(item, view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching in onDestroy rather than onStop keeps the presenter attached while the
        // fragment is stopped.
        presenter.onDetach()
    }

    /**
     * load runs on every start, not only the first, so returning to the screen asks the presenter
     * again.
     */
    override fun onStart() {
        super.onStart()
        presenter.load()
        r0_2.b()
    }

    override fun onStop() {
        super.onStop()
        r0_2.a()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // getToolbar reads binding, so binding must be assigned before super.onViewCreated runs.
        binding = CollapsingListScreenBinding.bind(view)
        appCompatActivityOf(this)?.setSupportActionBar(binding?.toolbar)

        super.onViewCreated(view, savedInstanceState)

        binding?.also { view ->
            setupCollapsingToolbar(view.collapsingToolbar)
            view.imageBackground.loadDrawableRes(CompetitionResIds.headerBackground)

            view.recyclerView.also {
                it.adapter = adapter
                it.addItemDecoration(SectionHeaderDecoration())
                it.addItemDecoration(SpacingDecoration())
                it.visibleThreshold = 2
                // Scrolling near the end hands paging to presenter.loadMore.
                it.loadMoreItemsListener = object : EndlessRecyclerView.LoadMoreItemsListener {
                    override fun onLoadMore() {
                        presenter.loadMore()
                    }
                }
            }

            binding?.refreshLayout?.also {
                it.setColorSchemeResources(ColorRes2.refreshColor)
                it.setOnRefreshListener { onRefresh() }
            }
        }
    }

    override fun showLoadMore() {
        items.T(DividerItem())
    }

    override fun hideLoadMore() {
        items.R()
    }

    override fun setVideos(videos: List<VideoEntity>) {
        items.l(videos.map { VideoCardItem(it) })
        binding?.recyclerView?.resetLoading()
    }

    override fun playVideo(video: VideoEntity, playlistType: PlaylistType) {

        VideoPlayerFragment.showVideo(parentFragmentManager, video, playlistType)
    }
}
